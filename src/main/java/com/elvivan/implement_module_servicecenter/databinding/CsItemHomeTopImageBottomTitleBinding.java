/*
 * Holds typed references into an item layout whose root FrameLayout contains a rounded image.
 * inflate creates the view tree from the layout resource and hands it to bind. bind resolves the
 * image by id, casts the root and either returns the binding or throws.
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

public final class CsItemHomeTopImageBottomTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Never null once built through bind, which throws if the id lookup fails.
   */
  @NonNull
  public final RoundImageView itemImage;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout container;

  public CsItemHomeTopImageBottomTitleBinding(@NonNull FrameLayout rootView,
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
  public static CsItemHomeTopImageBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemHomeTopImageBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_item_home_top_image_bottom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemHomeTopImageBottomTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.item_image;
      // The lookup searches the views under rootView by id and yields null when none matches.
      RoundImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new CsItemHomeTopImageBottomTitleBinding((FrameLayout) rootView, itemImage, container);
    }
    // Reached only through the break above, so id is R.id.item_image here and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
