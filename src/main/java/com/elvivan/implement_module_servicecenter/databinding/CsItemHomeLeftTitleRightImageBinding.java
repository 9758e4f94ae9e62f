/*
 * Binds an item layout made of a FrameLayout root and a rounded image, and exposes both as final
 * fields that stay fixed for the binding's life. Views are created by inflate or adopted by bind.
 * bind checks for the image before it casts the root, so a missing image is reported ahead of a
 * wrong root type.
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

public final class CsItemHomeLeftTitleRightImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final FrameLayout container;

  /**
   * Takes views that were already found, so direct callers get no null or type checks.
   */
  public CsItemHomeLeftTitleRightImageBinding(@NonNull FrameLayout rootView,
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
  public static CsItemHomeLeftTitleRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemHomeLeftTitleRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_item_home_left_title_right_image, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemHomeLeftTitleRightImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.item_image;
      RoundImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new CsItemHomeLeftTitleRightImageBinding((FrameLayout) rootView, itemImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
