/*
 * Binds the crop pager page layout to its single CropImageView. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and hands the root to bind. bind
 * looks up the child by id and builds the binding, or throws a NullPointerException naming the
 * missing view.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.autocount.R;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Binding for imagecrop_viewpager_item: one page of the crop pager.
 */
public final class ImagecropViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropimage;

  private ImagecropViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropimage) {
    this.rootView = rootView;
    this.cropimage = cropimage;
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
    // Inflating with attach false returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.imagecrop_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagecropViewpagerItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // Reaching the end of this block means a view was missing; id then still holds that view's id
    // for the message.
    missingId: {
      id = R.id.cropimage;
      CropImageView cropimage = ViewBindings.findChildViewById(rootView, id);
      if (cropimage == null) {
        break missingId;
      }

      // The root is cast straight to ConstraintLayout, so bind needs a view whose root is one.
      return new ImagecropViewpagerItemBinding((ConstraintLayout) rootView, cropimage);
    }
    // The resource name turns the numeric id into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
