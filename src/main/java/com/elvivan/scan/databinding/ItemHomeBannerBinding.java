/*
 * Binds item_home_banner, whose whole layout is a single AppCompatImageView, so the private root
 * and the public bannerImage field are the same object. inflate passes the new view to bind, which
 * performs no id lookups and only checks and casts the root.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootImage;

  /**
   * Same view that getRoot returns.
   */
  @NonNull
  public final AppCompatImageView bannerImage;

  private ItemHomeBannerBinding(@NonNull AppCompatImageView rootImage,
      @NonNull AppCompatImageView bannerImage) {
    this.rootImage = rootImage;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check keeps a null root from producing a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatImageView bannerImage = (AppCompatImageView) rootView;

    return new ItemHomeBannerBinding((AppCompatImageView) rootView, bannerImage);
  }
}
