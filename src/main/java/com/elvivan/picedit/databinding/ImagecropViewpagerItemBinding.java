/*
 * Binds the imagecrop_viewpager_item layout, whose single child is a CropImageView from
 * smartcropperlib, to a final field. inflate inflates the layout and calls bind; bind finds the
 * crop view or throws naming its id, then casts the root to ConstraintLayout.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ImagecropViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * Private, so an instance exists only after bind has found the crop view.
   */
  private ImagecropViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImage) {
    this.rootView = rootView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagecropViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagecropViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.imagecrop_viewpager_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagecropViewpagerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    missingId: {
      // The layout id is cropimage in lower case while the field is cropImage; this line alone
      // pairs them.
      id = R.id.cropimage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      return new ImagecropViewpagerItemBinding((ConstraintLayout) rootView, cropImage);
    }
    // Only one lookup exists, so any failure reports cropimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
