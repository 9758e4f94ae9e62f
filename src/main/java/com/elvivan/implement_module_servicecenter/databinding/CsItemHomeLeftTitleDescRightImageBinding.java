/*
 * Inflates or wraps a list-item layout whose root is a FrameLayout and keeps typed references to
 * that root and its rounded image child. Both inflate overloads lead into bind, the one place the
 * view is looked up and the root is cast, so a layout change must be matched there.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.RoundImageView;

public final class CsItemHomeLeftTitleDescRightImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final FrameLayout container;

  public CsItemHomeLeftTitleDescRightImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsItemHomeLeftTitleDescRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemHomeLeftTitleDescRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cs_item_home_left_title_desc_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemHomeLeftTitleDescRightImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.item_image;
      RoundImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new CsItemHomeLeftTitleDescRightImageBinding((FrameLayout) rootView, itemImage,
          container);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name ending
    // in id/item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
