/*
 * Holds typed references to the views of the fragment_identify_scan layout so callers can reach
 * them without doing their own id lookups. A caller gets an instance either through inflate, which
 * inflates the layout and passes its root to bind, or through bind on a view that is already
 * inflated. bind resolves each of the eleven required child ids beneath the root and hands them to
 * the constructor, which stores them in final public fields. getRoot returns the root
 * ConstraintLayout so it can be placed in a container. If any required child is absent, no
 * instance is created and a NullPointerException names the missing resource.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

public final class FragmentIdentifyScanBinding implements ViewBinding {
  /**
   * The top of the layout and the value getRoot returns. bind casts the passed view to
   * ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraTips;

  @NonNull
  public final ImageView cameraTipsClose;

  @NonNull
  public final ConstraintLayout constraintIdentifyCategory;

  @NonNull
  public final Group groupTips;

  @NonNull
  public final AppCompatImageView guochangCenterImage;

  @NonNull
  public final ConstraintLayout guochangCenterLayout;

  @NonNull
  public final TextView guochangCenterTitle;

  @NonNull
  public final ImageFilterView imageIdentifyCircle;

  @NonNull
  public final ImageFilterView imgIdentify;

  /**
   * Declared as plain View, so callers must cast it before using any API of a more specific type.
   */
  @NonNull
  public final View previewView;

  @NonNull
  public final AppCompatTextView txtIdentify;

  /**
   * Stores each view as given, without checks. bind is the path that guarantees every argument is
   * non-null, so a direct caller must supply matching views in this same parameter order.
   */
  public FragmentIdentifyScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraTips, @NonNull ImageView cameraTipsClose,
      @NonNull ConstraintLayout constraintIdentifyCategory, @NonNull Group groupTips,
      @NonNull AppCompatImageView guochangCenterImage,
      @NonNull ConstraintLayout guochangCenterLayout, @NonNull TextView guochangCenterTitle,
      @NonNull ImageFilterView imageIdentifyCircle, @NonNull ImageFilterView imgIdentify,
      @NonNull View previewView, @NonNull AppCompatTextView txtIdentify) {
    this.rootView = rootView;
    this.cameraTips = cameraTips;
    this.cameraTipsClose = cameraTipsClose;
    this.constraintIdentifyCategory = constraintIdentifyCategory;
    this.groupTips = groupTips;
    this.guochangCenterImage = guochangCenterImage;
    this.guochangCenterLayout = guochangCenterLayout;
    this.guochangCenterTitle = guochangCenterTitle;
    this.imageIdentifyCircle = imageIdentifyCircle;
    this.imgIdentify = imgIdentify;
    this.previewView = previewView;
    this.txtIdentify = txtIdentify;
  }

  /**
   * Returns the same root instance on every call. It is the view a fragment hands back as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentIdentifyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentIdentifyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the inflater build layout params that
    // suit that parent. Adding the view is left to the next step, so it is added at most once.
    View root = inflater.inflate(R.layout.fragment_identify_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout with all eleven ids somewhere beneath it. Each call
   * builds a new binding; nothing is cached.
   */
  @NonNull
  public static FragmentIdentifyScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // break missingId leaves the block with id still holding the lookup that failed, skipping the
    // return so execution reaches the throw. For example, if camera_tips is found but
    // camera_tips_close is not, id is R.id.camera_tips_close when the message is built.
    missingId: {
      id = R.id.camera_tips;
      TextView cameraTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTips == null) {
        break missingId;
      }

      id = R.id.camera_tips_close;
      ImageView cameraTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraTipsClose == null) {
        break missingId;
      }

      id = R.id.constraint_identify_category;
      ConstraintLayout constraintIdentifyCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintIdentifyCategory == null) {
        break missingId;
      }

      id = R.id.group_tips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.guochang_center_image;
      AppCompatImageView guochangCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterImage == null) {
        break missingId;
      }

      id = R.id.guochang_center_layout;
      ConstraintLayout guochangCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterLayout == null) {
        break missingId;
      }

      id = R.id.guochang_center_title;
      TextView guochangCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterTitle == null) {
        break missingId;
      }

      id = R.id.image_identify_circle;
      ImageFilterView imageIdentifyCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentifyCircle == null) {
        break missingId;
      }

      id = R.id.img_identify;
      ImageFilterView imgIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentify == null) {
        break missingId;
      }

      id = R.id.previewView;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.txt_identify;
      AppCompatTextView txtIdentify = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentify == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentIdentifyScanBinding((ConstraintLayout) rootView, cameraTips,
          cameraTipsClose, constraintIdentifyCategory, groupTips, guochangCenterImage,
          guochangCenterLayout, guochangCenterTitle, imageIdentifyCircle, imgIdentify, previewView,
          txtIdentify);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in the
    // form package:id/txt_identify rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
