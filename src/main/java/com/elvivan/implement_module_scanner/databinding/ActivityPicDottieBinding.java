/*
 * Gives typed access to the twenty-one required child views of scanner_activity_pic_dottie, each
 * checked for null. The root is a ConstraintLayout; its children include image views, two
 * RecyclerViews, a Lottie animation view, a PhotoView and three Group helpers. Either inflate
 * method, or passing an existing root, ends in bind. bind looks up each id in field order and
 * throws a NullPointerException naming the first absent one. Otherwise it builds the immutable
 * holder through the private constructor.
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

/** Binding of layout/scanner_activity_pic_dottie.xml. */
public final class ActivityPicDottieBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout last, after all
   * twenty-one lookups have succeeded.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.ImageView ivBack;
  /**
   * DashLeoTextView is a class from this module's widget package. The found view is cast to it on
   * assignment, so a different class under title_text fails with ClassCastException.
   */
  @NonNull
  public final com.elvivan.implement_module_scanner.widget.DashLeoTextView titleText;
  @NonNull
  public final android.widget.ImageView ivEditTitle;
  @NonNull
  public final android.widget.TextView complite;
  @NonNull
  public final android.widget.ImageView filterPreview;
  /**
   * This type, like PhotoView below, comes from a library referenced by its full name. Both
   * classes must be on the classpath for bind to load.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView scanAnimationView;
  @NonNull
  public final com.luck.picture.lib.photoview.PhotoView photoView;
  @NonNull
  public final android.widget.ImageView adContainerAnnotation;
  @NonNull
  public final android.widget.ImageView photoViewSourceCompare;
  /**
   * photoViewTouch is the only field typed as plain View, so callers get no narrower type for it
   * without their own cast.
   */
  @NonNull
  public final android.view.View photoViewTouch;
  @NonNull
  public final android.widget.TextView eraseHint;
  @NonNull
  public final android.widget.ImageView couponShown;
  /**
   * filterList and functionList are both RecyclerView. Because they share a type, swapping them in
   * the constructor call would still compile but wire the wrong lists.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView functionList;
  @NonNull
  public final android.widget.LinearLayout autoCropLayout;
  @NonNull
  public final android.widget.ImageView progressImage;
  @NonNull
  public final android.widget.TextView progressText;
  /**
   * The three Group fields are ConstraintLayout helpers that are themselves views. They are found
   * and null-checked by id like any other child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupInitView;
  @NonNull
  public final androidx.constraintlayout.widget.Group groupResult;
  @NonNull
  public final androidx.constraintlayout.widget.Group groupTitle;

  /**
   * Takes the root plus twenty-one views in the exact order bind passes them. The constructor is
   * private, so bind is the only way to build an instance.
   */
  private ActivityPicDottieBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout titleBar, @NonNull android.widget.ImageView ivBack, @NonNull com.elvivan.implement_module_scanner.widget.DashLeoTextView titleText, @NonNull android.widget.ImageView ivEditTitle, @NonNull android.widget.TextView complite, @NonNull android.widget.ImageView filterPreview, @NonNull com.airbnb.lottie.LottieAnimationView scanAnimationView, @NonNull com.luck.picture.lib.photoview.PhotoView photoView, @NonNull android.widget.ImageView adContainerAnnotation, @NonNull android.widget.ImageView photoViewSourceCompare, @NonNull android.view.View photoViewTouch, @NonNull android.widget.TextView eraseHint, @NonNull android.widget.ImageView couponShown, @NonNull androidx.recyclerview.widget.RecyclerView filterList, @NonNull androidx.recyclerview.widget.RecyclerView functionList, @NonNull android.widget.LinearLayout autoCropLayout, @NonNull android.widget.ImageView progressImage, @NonNull android.widget.TextView progressText, @NonNull androidx.constraintlayout.widget.Group groupInitView, @NonNull androidx.constraintlayout.widget.Group groupResult, @NonNull androidx.constraintlayout.widget.Group groupTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.titleText = titleText;
    this.ivEditTitle = ivEditTitle;
    this.complite = complite;
    this.filterPreview = filterPreview;
    this.scanAnimationView = scanAnimationView;
    this.photoView = photoView;
    this.adContainerAnnotation = adContainerAnnotation;
    this.photoViewSourceCompare = photoViewSourceCompare;
    this.photoViewTouch = photoViewTouch;
    this.eraseHint = eraseHint;
    this.couponShown = couponShown;
    this.filterList = filterList;
    this.functionList = functionList;
    this.autoCropLayout = autoCropLayout;
    this.progressImage = progressImage;
    this.progressText = progressText;
    this.groupInitView = groupInitView;
    this.groupResult = groupResult;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicDottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicDottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is only used to build layout params for the root. The inflater is
    // always told not to attach, and attaching happens just below, before bind runs.
    View root = inflater.inflate(R.layout.scanner_activity_pic_dottie, parent, false);
    if (attachToParent) {
      // Because this runs before bind, a missing child throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicDottieBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up. After a break it names the failing one, for
    // example R.id.erase_hint if every view before it in this order was found.
    int id;
    missingId: {
      id = R.id.title_bar;
      android.widget.LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.iv_back;
      android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.title_text;
      com.elvivan.implement_module_scanner.widget.DashLeoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.iv_edit_title;
      android.widget.ImageView ivEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTitle == null) {
        break missingId;
      }
      id = R.id.complite;
      android.widget.TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }
      id = R.id.filter_preview;
      android.widget.ImageView filterPreview = ViewBindings.findChildViewById(rootView, id);
      if (filterPreview == null) {
        break missingId;
      }
      // A view whose class differs from the declared local type fails here with
      // ClassCastException, not with the missing-view error. This happens because the generic
      // lookup result is cast on assignment.
      id = R.id.scan_animation_view;
      com.airbnb.lottie.LottieAnimationView scanAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimationView == null) {
        break missingId;
      }
      id = R.id.photo_view;
      com.luck.picture.lib.photoview.PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.ad_container_annotation;
      android.widget.ImageView adContainerAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (adContainerAnnotation == null) {
        break missingId;
      }
      id = R.id.photo_view_source_compare;
      android.widget.ImageView photoViewSourceCompare = ViewBindings.findChildViewById(rootView, id);
      if (photoViewSourceCompare == null) {
        break missingId;
      }
      id = R.id.photo_view_touch;
      android.view.View photoViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (photoViewTouch == null) {
        break missingId;
      }
      id = R.id.erase_hint;
      android.widget.TextView eraseHint = ViewBindings.findChildViewById(rootView, id);
      if (eraseHint == null) {
        break missingId;
      }
      id = R.id.coupon_shown;
      android.widget.ImageView couponShown = ViewBindings.findChildViewById(rootView, id);
      if (couponShown == null) {
        break missingId;
      }
      id = R.id.filter_list;
      androidx.recyclerview.widget.RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }
      id = R.id.function_list;
      androidx.recyclerview.widget.RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }
      id = R.id.auto_crop_layout;
      android.widget.LinearLayout autoCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoCropLayout == null) {
        break missingId;
      }
      id = R.id.progress_image;
      android.widget.ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }
      id = R.id.progress_text;
      android.widget.TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      // The Group lookups come last, so a layout missing both an earlier view and a Group reports
      // only the earlier view.
      id = R.id.group_init_view;
      androidx.constraintlayout.widget.Group groupInitView = ViewBindings.findChildViewById(rootView, id);
      if (groupInitView == null) {
        break missingId;
      }
      id = R.id.group_result;
      androidx.constraintlayout.widget.Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }
      id = R.id.group_title;
      androidx.constraintlayout.widget.Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }
      // Reached only with all twenty-one views non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPicDottieBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleBar, ivBack, titleText, ivEditTitle, complite, filterPreview, scanAnimationView, photoView, adContainerAnnotation, photoViewSourceCompare, photoViewTouch, eraseHint, couponShown, filterList, functionList, autoCropLayout, progressImage, progressText, groupInitView, groupResult, groupTitle);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // apart from variables. The resource name is appended to a fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
