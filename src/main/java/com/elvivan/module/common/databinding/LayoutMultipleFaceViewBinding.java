/*
 * Turns the multiple-face layout into an object with one typed field for each of its four image
 * views. Either inflate method builds the view tree and hands its root to bind. bind looks up each
 * child by id, casts the root to ConstraintLayout and returns the binding, and the fields never
 * change after that. A caller that already has an inflated tree can call bind directly.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.layout_multiple_face_view that its callers use.
 */
public final class LayoutMultipleFaceViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFaceImage;

  @NonNull
  public final AppCompatImageView previewFaceImage;

  @NonNull
  public final AppCompatImageView removeFaceImage;

  @NonNull
  public final AppCompatImageView userFaceImage;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private LayoutMultipleFaceViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addFaceImage, @NonNull AppCompatImageView previewFaceImage, @NonNull AppCompatImageView removeFaceImage, @NonNull AppCompatImageView userFaceImage) {
    this.rootView = rootView;
    this.addFaceImage = addFaceImage;
    this.previewFaceImage = previewFaceImage;
    this.removeFaceImage = removeFaceImage;
    this.userFaceImage = userFaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters for the root without attaching it,
    // and it makes inflate return this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_multiple_face_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.add_face_image;
      AppCompatImageView addFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (addFaceImage == null) {
        break missingId;
      }

      id = R.id.preview_face_image;
      AppCompatImageView previewFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (previewFaceImage == null) {
        break missingId;
      }

      id = R.id.remove_face_image;
      AppCompatImageView removeFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (removeFaceImage == null) {
        break missingId;
      }

      id = R.id.user_face_image;
      AppCompatImageView userFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (userFaceImage == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new LayoutMultipleFaceViewBinding((ConstraintLayout) rootView, addFaceImage, previewFaceImage, removeFaceImage, userFaceImage);
    }
    // If, say, preview_face_image is absent, lookups stop there, remove_face_image and
    // user_face_image are never searched, and the message carries preview_face_image's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
