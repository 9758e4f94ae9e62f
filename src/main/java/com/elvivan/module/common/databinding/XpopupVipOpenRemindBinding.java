/*
 * Typed binding for the VIP open reminder popup: a ConstraintLayout root, two image views and
 * three text views. Either inflate overload inflates the layout detached, optionally adds it to
 * the given parent, and calls bind. bind resolves the five children in order and throws on the
 * first missing id.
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
 * Holds typed references to the views of R.layout.xpopup_vip_open_remind that its callers use.
 */
public final class XpopupVipOpenRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView startFree;

  @NonNull
  public final AppCompatTextView startVip;

  @NonNull
  public final AppCompatTextView vipRemindContent;

  private XpopupVipOpenRemindBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatImageView image, @NonNull AppCompatTextView startFree, @NonNull AppCompatTextView startVip, @NonNull AppCompatTextView vipRemindContent) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.startFree = startFree;
    this.startVip = startVip;
    this.vipRemindContent = vipRemindContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xpopup_vip_open_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupVipOpenRemindBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The order close, image, start_free, start_vip, vip_remind_content decides which id is
    // reported. If both start_free and vip_remind_content are absent, only start_free is named,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_free;
      AppCompatTextView startFree = ViewBindings.findChildViewById(rootView, id);
      if (startFree == null) {
        break missingId;
      }

      id = R.id.start_vip;
      AppCompatTextView startVip = ViewBindings.findChildViewById(rootView, id);
      if (startVip == null) {
        break missingId;
      }

      id = R.id.vip_remind_content;
      AppCompatTextView vipRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (vipRemindContent == null) {
        break missingId;
      }

      // All five references were found non-null, which is what the NonNull field annotations
      // promise. The root must be a ConstraintLayout for this cast.
      return new XpopupVipOpenRemindBinding((ConstraintLayout) rootView, close, image, startFree, startVip, vipRemindContent);
    }
    // id here is the id of the lookup that broke out, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
