/*
 * Inflates or wraps the horizontal member package item layout and exposes a FrameLayout root, an
 * inner ConstraintLayout and four TextViews. Both inflate overloads end in bind, which checks the
 * five child ids in the order package layout, tag, keywords, name, price. A failed lookup stops
 * the checks there, so the exception names only the first absent id even when several are missing.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.item_member_package_horizontal that its callers use.
 */
public final class ItemMemberPackageHorizontalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView keywordsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so bind is the only way to build an instance and every view it receives has already
   * been checked for null.
   */
  private ItemMemberPackageHorizontalBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout packageLayout, @NonNull TextView tagText, @NonNull TextView keywordsText, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.packageLayout = packageLayout;
    this.tagText = tagText;
    this.keywordsText = keywordsText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_member_package_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // For example, if tag_text and price_text are both absent, the check stops at tag_text and
    // only that name reaches the exception.
    missingId: {
      id = R.id.package_layout;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.keywords_text;
      TextView keywordsText = ViewBindings.findChildViewById(rootView, id);
      if (keywordsText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemMemberPackageHorizontalBinding((FrameLayout) rootView, packageLayout, tagText, keywordsText, nameText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
