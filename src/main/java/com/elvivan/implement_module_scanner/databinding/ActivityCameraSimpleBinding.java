/*
 * Inflates the camera screen layout, or wraps a view that is already inflated, and keeps typed
 * references to its child views so callers need no findViewById calls. Both inflate overloads end
 * in bind, and bind is the only place that calls the private constructor. bind either returns a
 * fully populated binding or throws, so no instance ever has a null field. The fields are final
 * and set once, and the binding holds no other state.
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

/** Binding of layout/activity_camera_simple.xml. */
public final class ActivityCameraSimpleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final com.intsig.camera.CameraPreviewView previewView;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabList;
  @NonNull
  public final android.widget.ImageView close;
  @NonNull
  public final android.widget.TextView flashLight;
  @NonNull
  public final android.widget.TextView moreText;
  @NonNull
  public final android.widget.TextView allFunction;
  @NonNull
  public final android.widget.TextView pageHint;
  @NonNull
  public final android.widget.ImageView takePhoto;
  @NonNull
  public final android.widget.TextView inputImage;
  @NonNull
  public final android.widget.TextView licenseFocusModeBack;
  @NonNull
  public final android.widget.TextView licenseFocusModeInputImage;
  @NonNull
  public final android.widget.FrameLayout layerNext;
  @NonNull
  public final android.widget.ImageView imgPreview;
  @NonNull
  public final android.widget.TextView imageNum;
  @NonNull
  public final android.view.View viewBlackCover;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null.
   * Arguments are matched by position, so the order of the new call in bind must match this
   * parameter list.
   */
  private ActivityCameraSimpleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.intsig.camera.CameraPreviewView previewView, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager2, @NonNull androidx.recyclerview.widget.RecyclerView tabList, @NonNull android.widget.ImageView close, @NonNull android.widget.TextView flashLight, @NonNull android.widget.TextView moreText, @NonNull android.widget.TextView allFunction, @NonNull android.widget.TextView pageHint, @NonNull android.widget.ImageView takePhoto, @NonNull android.widget.TextView inputImage, @NonNull android.widget.TextView licenseFocusModeBack, @NonNull android.widget.TextView licenseFocusModeInputImage, @NonNull android.widget.FrameLayout layerNext, @NonNull android.widget.ImageView imgPreview, @NonNull android.widget.TextView imageNum, @NonNull android.view.View viewBlackCover) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewPager2 = viewPager2;
    this.tabList = tabList;
    this.close = close;
    this.flashLight = flashLight;
    this.moreText = moreText;
    this.allFunction = allFunction;
    this.pageHint = pageHint;
    this.takePhoto = takePhoto;
    this.inputImage = inputImage;
    this.licenseFocusModeBack = licenseFocusModeBack;
    this.licenseFocusModeInputImage = licenseFocusModeInputImage;
    this.layerNext = layerNext;
    this.imgPreview = imgPreview;
    this.imageNum = imageNum;
    this.viewBlackCover = viewBlackCover;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent,
    // which is what bind needs to cast. Passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_camera_simple, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. At
    // that point id still holds the ID of the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that the error message can name the view that was not
      // found.
      id = R.id.preview_view;
      // findChildViewById returns null when no matching view exists inside rootView. Its generic
      // result is cast to the variable's type, so a view of another class fails with
      // ClassCastException at this assignment.
      com.intsig.camera.CameraPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.view_pager2;
      androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }
      id = R.id.tab_list;
      androidx.recyclerview.widget.RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }
      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.flash_light;
      android.widget.TextView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }
      id = R.id.more_text;
      android.widget.TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }
      id = R.id.all_function;
      android.widget.TextView allFunction = ViewBindings.findChildViewById(rootView, id);
      if (allFunction == null) {
        break missingId;
      }
      id = R.id.page_hint;
      android.widget.TextView pageHint = ViewBindings.findChildViewById(rootView, id);
      if (pageHint == null) {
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
      id = R.id.license_focus_mode_back;
      android.widget.TextView licenseFocusModeBack = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeBack == null) {
        break missingId;
      }
      id = R.id.license_focus_mode_input_image;
      android.widget.TextView licenseFocusModeInputImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeInputImage == null) {
        break missingId;
      }
      id = R.id.layer_next;
      android.widget.FrameLayout layerNext = ViewBindings.findChildViewById(rootView, id);
      if (layerNext == null) {
        break missingId;
      }
      id = R.id.img_preview;
      android.widget.ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }
      id = R.id.image_num;
      android.widget.TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }
      // Last required lookup. Typed as plain View, so any view class with this ID is accepted.
      id = R.id.view_black_cover;
      android.view.View viewBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackCover == null) {
        break missingId;
      }
      // Throws ClassCastException if the given root is not a ConstraintLayout, for example a view
      // not inflated from this layout.
      return new ActivityCameraSimpleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, previewView, viewPager2, tabList, close, flashLight, moreText, allFunction, pageHint, takePhoto, inputImage, licenseFocusModeBack, licenseFocusModeInputImage, layerNext, imgPreview, imageNum, viewBlackCover);
    }
    // getResourceName turns the numeric ID into its qualified name. For example, if preview_view
    // and view_pager2 are found but tab_list is not, id is R.id.tab_list and the message ends with
    // the package name followed by ":id/tab_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
