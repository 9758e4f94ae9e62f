/*
 * Gives typed access to the views of the activity_ocr layout. inflate builds the view tree and
 * passes its root to bind. bind looks up every required child by id in a fixed order and hands
 * them to the private constructor, which stores them in public final fields. A layout that lacks
 * any of those ids fails inside bind with a NullPointerException naming the first absent id, so a
 * returned binding never holds a null view. getRoot returns the top-level ConstraintLayout.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.EditTextSelectable;
import com.elvivan.ocr.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityOcrBinding implements ViewBinding {
  /**
   * The top view of the tree, cast from the View given to bind; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once by the constructor with a view that bind has
   * already checked for null.
   */
  @NonNull
  public final TextView autoSubsection;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final View editMoveView;

  @NonNull
  public final EditTextSelectable editText;

  @NonNull
  public final View editTopView;

  @NonNull
  public final TextView enText;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView ocrComplite;

  @NonNull
  public final PhotoView ocrImage;

  @NonNull
  public final TextView output;

  @NonNull
  public final TextView reidentification;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final ConstraintLayout topSelectview;

  @NonNull
  public final View topview;

  @NonNull
  public final TextView zhText;

  /**
   * Private, so instances come only from bind; it stores each reference without further checks.
   */
  private ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoSubsection,
      @NonNull ImageView back, @NonNull View bottomView, @NonNull TextView copy,
      @NonNull ConstraintLayout editLayout, @NonNull View editMoveView,
      @NonNull EditTextSelectable editText, @NonNull View editTopView, @NonNull TextView enText,
      @NonNull TextView imageNum, @NonNull ImageView leftBtn, @NonNull TextView ocrComplite,
      @NonNull PhotoView ocrImage, @NonNull TextView output, @NonNull TextView reidentification,
      @NonNull ImageView rightBtn, @NonNull ConstraintLayout topSelectview, @NonNull View topview,
      @NonNull TextView zhText) {
    this.rootView = rootView;
    this.autoSubsection = autoSubsection;
    this.back = back;
    this.bottomView = bottomView;
    this.copy = copy;
    this.editLayout = editLayout;
    this.editMoveView = editMoveView;
    this.editText = editText;
    this.editTopView = editTopView;
    this.enText = enText;
    this.imageNum = imageNum;
    this.leftBtn = leftBtn;
    this.ocrComplite = ocrComplite;
    this.ocrImage = ocrImage;
    this.output = output;
    this.reidentification = reidentification;
    this.rightBtn = rightBtn;
    this.topSelectview = topSelectview;
    this.topview = topview;
    this.zhText = zhText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the root in XML are not applied, and
    // the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all lookups, so a layout missing a view fails here rather than when a field is
    // first used.
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.auto_subsection;
      // findChildViewById searches under the root; if a view with this id exists but is not a
      // TextView, the assignment fails with ClassCastException instead of a missing-view error.
      TextView autoSubsection = ViewBindings.findChildViewById(rootView, id);
      if (autoSubsection == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Example: with auto_subsection found and back absent, the break leaves id equal to
        // R.id.back, no later ids are looked up, and the error names back.
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_move_view;
      View editMoveView = ViewBindings.findChildViewById(rootView, id);
      if (editMoveView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditTextSelectable editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_top_view;
      View editTopView = ViewBindings.findChildViewById(rootView, id);
      if (editTopView == null) {
        break missingId;
      }

      id = R.id.en_text;
      TextView enText = ViewBindings.findChildViewById(rootView, id);
      if (enText == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ocr_complite;
      TextView ocrComplite = ViewBindings.findChildViewById(rootView, id);
      if (ocrComplite == null) {
        break missingId;
      }

      id = R.id.ocr_image;
      PhotoView ocrImage = ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.reidentification;
      TextView reidentification = ViewBindings.findChildViewById(rootView, id);
      if (reidentification == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectview = ViewBindings.findChildViewById(rootView, id);
      if (topSelectview == null) {
        break missingId;
      }

      id = R.id.topview;
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.zh_text;
      TextView zhText = ViewBindings.findChildViewById(rootView, id);
      if (zhText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here
      // even if every child was found.
      return new ActivityOcrBinding((ConstraintLayout) rootView, autoSubsection, back, bottomView,
          copy, editLayout, editMoveView, editText, editTopView, enText, imageNum, leftBtn,
          ocrComplite, ocrImage, output, reidentification, rightBtn, topSelectview, topview,
          zhText);
    }
    // Reached only by a break; getResourceName gives a package:type/entry string, which for the
    // example above ends in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
