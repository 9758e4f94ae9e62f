/*
 * Inflates or wraps the item_banner_change_face_special layout, whose root is itself a
 * RoundImageView. image and getRoot both return that single view, so bind needs no child lookups
 * and fails only on a null or wrongly typed root.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemBannerChangeFaceSpecialBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootImage;

  @NonNull
  public final RoundImageView image;

  private ItemBannerChangeFaceSpecialBinding(@NonNull RoundImageView rootImage,
      @NonNull RoundImageView image) {
    this.rootImage = rootImage;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static ItemBannerChangeFaceSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerChangeFaceSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so attaching depends on attachToParent alone. A true value
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_banner_change_face_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerChangeFaceSpecialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as image, so a root of another type throws ClassCastException here.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemBannerChangeFaceSpecialBinding((RoundImageView) rootView, image);
  }
}
