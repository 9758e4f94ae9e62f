/*
 * Gives typed access to the two required children of activity_fm_count_preview, crop_image and
 * next_step, under a ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind looks both ids up in that order and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_fm_count_preview.
 */
public final class ActivityFmCountPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an AppCompatImageView or a subclass; a plain ImageView under crop_image fails the cast
   * at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView cropImage;

  @NonNull
  public final TextView nextStep;

  private ActivityFmCountPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cropImage, @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmCountPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmCountPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fm_count_preview, parent, false);
    // Attaching requires a non-null parent, and the inflater call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmCountPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If crop_image is absent, id still holds R.id.crop_image when the block is left, so next_step
    // is never searched and the exception names crop_image.
    missingId: {
      id = R.id.crop_image;
      AppCompatImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      return new ActivityFmCountPreviewBinding((ConstraintLayout) rootView, cropImage, nextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
