/*
 * Gives typed access to the views of the activity_camera layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and stores
 * them in final fields. The first id that cannot be found stops the lookup and is named in a
 * NullPointerException. getRoot answers the layout root, which bind casts to ConstraintLayout.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/activity_camera.xml. */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * If the layout puts a different view class under one of these ids, bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final com.intsig.camera.CameraPreviewView previewView;
  @NonNull
  public final android.widget.ImageView close;
  @NonNull
  public final android.widget.TextView identPhotoTip;
  @NonNull
  public final android.widget.TextView flashLight;
  @NonNull
  public final android.widget.TextView cameraSwitch;
  @NonNull
  public final android.widget.ImageView takePhoto;
  @NonNull
  public final android.widget.TextView inputImage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field holds null.
   */
  private ActivityCameraBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.intsig.camera.CameraPreviewView previewView, @NonNull android.widget.ImageView close, @NonNull android.widget.TextView identPhotoTip, @NonNull android.widget.TextView flashLight, @NonNull android.widget.TextView cameraSwitch, @NonNull android.widget.ImageView takePhoto, @NonNull android.widget.TextView inputImage) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.close = close;
    this.identPhotoTip = identPhotoTip;
    this.flashLight = flashLight;
    this.cameraSwitch = cameraSwitch;
    this.takePhoto = takePhoto;
    this.inputImage = inputImage;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root lets the parent's layout params apply
    // while bind still gets the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the exception below.
    missingId: {
      id = R.id.preview_view;
      // findChildViewById searches only the root's descendants, so an id set on the root itself is
      // not found.
      com.intsig.camera.CameraPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.ident_photo_tip;
      android.widget.TextView identPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (identPhotoTip == null) {
        break missingId;
      }
      id = R.id.flash_light;
      android.widget.TextView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }
      id = R.id.camera_switch;
      android.widget.TextView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }
      id = R.id.take_photo;
      android.widget.ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }
      id = R.id.input_image;
      android.widget.TextView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCameraBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, previewView, close, identPhotoTip, flashLight, cameraSwitch, takePhoto, inputImage);
    }
    // Example: if take_photo is absent, the first five lookups succeed and the message names the
    // take_photo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
