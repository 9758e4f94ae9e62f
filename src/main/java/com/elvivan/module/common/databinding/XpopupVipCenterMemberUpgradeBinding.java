/*
 * Binds the member upgrade popup layout. It holds two image views, two ConstraintLayout cards and
 * one text view besides the root, all non-null once built. inflate creates the view tree and hands
 * it to bind. bind resolves each child by id in declaration order and throws on the first id it
 * cannot resolve, so callers either get every reference or none.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_vip_center_member_upgrade that its callers use.
 */
public final class XpopupVipCenterMemberUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView memberUpgradeImage;

  @NonNull
  public final ConstraintLayout startPayLifetimeCard;

  @NonNull
  public final ConstraintLayout startPayYearCard;

  @NonNull
  public final AppCompatTextView startUpgrade;

  private XpopupVipCenterMemberUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatImageView memberUpgradeImage, @NonNull ConstraintLayout startPayLifetimeCard, @NonNull ConstraintLayout startPayYearCard, @NonNull AppCompatTextView startUpgrade) {
    this.rootView = rootView;
    this.close = close;
    this.memberUpgradeImage = memberUpgradeImage;
    this.startPayLifetimeCard = startPayLifetimeCard;
    this.startPayYearCard = startPayYearCard;
    this.startUpgrade = startUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupVipCenterMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupVipCenterMemberUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be turned into
    // LayoutParams without adding it. The single-argument inflate passes null, so those attributes
    // are not applied there.
    View root = inflater.inflate(R.layout.xpopup_vip_center_member_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupVipCenterMemberUpgradeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Five lookups, each overwriting id before searching. With close and member_upgrade_image
    // found but start_pay_lifetime_card missing, control breaks out with id equal to that card's
    // id, and the remaining two cards and start_upgrade are not looked up.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.member_upgrade_image;
      AppCompatImageView memberUpgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (memberUpgradeImage == null) {
        break missingId;
      }

      id = R.id.start_pay_lifetime_card;
      ConstraintLayout startPayLifetimeCard = ViewBindings.findChildViewById(rootView, id);
      if (startPayLifetimeCard == null) {
        break missingId;
      }

      id = R.id.start_pay_year_card;
      ConstraintLayout startPayYearCard = ViewBindings.findChildViewById(rootView, id);
      if (startPayYearCard == null) {
        break missingId;
      }

      id = R.id.start_upgrade;
      AppCompatTextView startUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (startUpgrade == null) {
        break missingId;
      }

      // The two cards are typed as ConstraintLayout, so a child with one of those ids but another
      // view class is not accepted as a card. The root is cast the same way.
      return new XpopupVipCenterMemberUpgradeBinding((ConstraintLayout) rootView, close, memberUpgradeImage, startPayLifetimeCard, startPayYearCard, startUpgrade);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
