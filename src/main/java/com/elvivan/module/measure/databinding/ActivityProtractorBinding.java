/*
 * Binds the activity_protractor layout's root and seven child views, among them a CameraX
 * PreviewView and a ProtractorView, to final fields. Both inflate overloads lead to bind, which
 * finds the children in a fixed order. It builds the binding only if all seven exist, and
 * otherwise throws with the first missing resource name.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;
import com.elvivan.module.measure.protractor.ProtractorView;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final TextView angleText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView lockText;

  /**
   * Stores references only; bind is what checks that each child is present before calling this.
   */
  public ActivityProtractorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView image, @NonNull PreviewView cameraPreview,
      @NonNull ProtractorView protractorView, @NonNull TextView angleText,
      @NonNull TextView secondaryText, @NonNull TextView lockText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.cameraPreview = cameraPreview;
    this.protractorView = protractorView;
    this.angleText = angleText;
    this.secondaryText = secondaryText;
    this.lockText = lockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout root itself, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves the first missing child in it; with both
    // text and tv_lock absent, text is reported because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.protractorView;
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView angleText = ViewBindings.findChildViewById(rootView, id);
      if (angleText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ActivityProtractorBinding((ConstraintLayout) rootView, backButton, image,
          cameraPreview, protractorView, angleText, secondaryText, lockText);
    }
    // Only reached by a break; the numeric id is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
