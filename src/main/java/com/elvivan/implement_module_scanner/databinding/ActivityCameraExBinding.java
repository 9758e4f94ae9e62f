/*
 * Gives typed access to the eight required views of the activity_camera_ex layout, among them a
 * CameraX PreviewView, a fragment container and a TabLayout. Both inflate overloads end in bind.
 * bind fetches the views one by one in declaration order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id. getRoot answers
 * the root, which must be a ConstraintLayout.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_camera_ex.
 */
public final class ActivityCameraExBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tabList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView takePhoto;

  /**
   * A nested ConstraintLayout, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layerNext;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView imageNum;

  /**
   * Reached only from bind once every view has been found, so each field is non-null.
   */
  private ActivityCameraExBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView previewView, @NonNull FrameLayout fragmentContainer, @NonNull TabLayout tabList, @NonNull ImageView close, @NonNull ImageView takePhoto, @NonNull ConstraintLayout layerNext, @NonNull ImageView imgPreview, @NonNull TextView imageNum) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.fragmentContainer = fragmentContainer;
    this.tabList = tabList;
    this.close = close;
    this.takePhoto = takePhoto;
    this.layerNext = layerNext;
    this.imgPreview = imgPreview;
    this.imageNum = imageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout params on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so bind always receives the
    // inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraExBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception message reports the id that failed.
    int id;
    // A break leaves this block for the error path; falling through to the return only happens
    // when all eight lookups succeed.
    missingId: {
      id = R.id.preview_view;
      // Only children of rootView are searched, not rootView itself. A view of the wrong class
      // under this id raises ClassCastException at this assignment.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.layer_next;
      ConstraintLayout layerNext = ViewBindings.findChildViewById(rootView, id);
      if (layerNext == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ActivityCameraExBinding((ConstraintLayout) rootView, previewView, fragmentContainer, tabList, close, takePhoto, layerNext, imgPreview, imageNum);
    }
    // Example: with image_num missing, seven lookups pass and the message ends with the image_num
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
