/*
 * Binds a layout whose root is a single text view, exposing that one view under two names:
 * rootView for the ViewBinding contract and carouselText for callers.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.lib_vip.R;

public final class CsItemCarouselTextBannerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView carouselText;

  public CsItemCarouselTextBannerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView carouselText) {
    this.rootView = rootView;
    this.carouselText = carouselText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemCarouselTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_item_carousel_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemCarouselTextBannerBinding bind(@NonNull View rootView) {
    // Reports a null argument by name at runtime, which the NonNull annotation alone does not
    // enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the carousel text view, so no child lookup occurs; a root of any other
    // type throws ClassCastException.
    AppCompatTextView carouselText = (AppCompatTextView) rootView;

    return new CsItemCarouselTextBannerBinding((AppCompatTextView) rootView, carouselText);
  }
}
