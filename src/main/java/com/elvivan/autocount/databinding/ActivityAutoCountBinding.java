/*
 * View binding for the activity_auto_count layout. inflate() builds the view tree and passes its
 * root to bind(). bind() looks up 20 required child views by id and keeps each in a final field
 * beside the ConstraintLayout root. Callers may also pass an already inflated root straight to
 * bind(). If any bound view is absent, bind() throws a NullPointerException naming the first
 * missing id, so no partly filled binding is ever returned.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.autocount.R;
import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityAutoCountBinding implements ViewBinding {
  /**
   * Root of the layout; bind() casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complite;

  @NonNull
  public final TextView copyResult;

  @NonNull
  public final TextView countResult;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so those views
   * can be shown or hidden together.
   */
  @NonNull
  public final Group countResultGroup;

  @NonNull
  public final TextView countResultText;

  @NonNull
  public final PhotoView cropImage;

  @NonNull
  public final DashTextView fileName;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView originalImage;

  @NonNull
  public final TextView resume;

  @NonNull
  public final TextView revert;

  @NonNull
  public final View selectedTopView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView share;

  @NonNull
  public final View topview;

  /**
   * Also a Group, so the views it references follow its visibility.
   */
  @NonNull
  public final Group yuantuGroup;

  @NonNull
  public final TextView yuantuSave;

  @NonNull
  public final TextView yuantuShare;

  /**
   * Private, so instances come only from bind() after every lookup has succeeded.
   */
  private ActivityAutoCountBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView cancel, @NonNull TextView complite, @NonNull TextView copyResult,
      @NonNull TextView countResult, @NonNull Group countResultGroup,
      @NonNull TextView countResultText, @NonNull PhotoView cropImage,
      @NonNull DashTextView fileName, @NonNull ImageView finish, @NonNull TextView originalImage,
      @NonNull TextView resume, @NonNull TextView revert, @NonNull View selectedTopView,
      @NonNull ImageView setting, @NonNull TextView share, @NonNull View topview,
      @NonNull Group yuantuGroup, @NonNull TextView yuantuSave, @NonNull TextView yuantuShare) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.complite = complite;
    this.copyResult = copyResult;
    this.countResult = countResult;
    this.countResultGroup = countResultGroup;
    this.countResultText = countResultText;
    this.cropImage = cropImage;
    this.fileName = fileName;
    this.finish = finish;
    this.originalImage = originalImage;
    this.resume = resume;
    this.revert = revert;
    this.selectedTopView = selectedTopView;
    this.setting = setting;
    this.share = share;
    this.topview = topview;
    this.yuantuGroup = yuantuGroup;
    this.yuantuSave = yuantuSave;
    this.yuantuShare = yuantuShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given; the parent only supplies
    // layout params. Attaching happens below, and parent must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_auto_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCountBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and leaving
    // id set to that view's id. For example, if cancel is absent, bottom_view is found, id becomes
    // R.id.cancel, the break runs and the message names cancel.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complite;
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.copy_result;
      TextView copyResult = ViewBindings.findChildViewById(rootView, id);
      if (copyResult == null) {
        break missingId;
      }

      id = R.id.count_result;
      TextView countResult = ViewBindings.findChildViewById(rootView, id);
      if (countResult == null) {
        break missingId;
      }

      id = R.id.count_result_group;
      Group countResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (countResultGroup == null) {
        break missingId;
      }

      id = R.id.count_result_text;
      TextView countResultText = ViewBindings.findChildViewById(rootView, id);
      if (countResultText == null) {
        break missingId;
      }

      id = R.id.crop_image;
      PhotoView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      DashTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.original_image;
      TextView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.resume;
      TextView resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.revert;
      TextView revert = ViewBindings.findChildViewById(rootView, id);
      if (revert == null) {
        break missingId;
      }

      id = R.id.selected_top_view;
      View selectedTopView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTopView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.topview;
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.yuantu_group;
      Group yuantuGroup = ViewBindings.findChildViewById(rootView, id);
      if (yuantuGroup == null) {
        break missingId;
      }

      id = R.id.yuantu_save;
      TextView yuantuSave = ViewBindings.findChildViewById(rootView, id);
      if (yuantuSave == null) {
        break missingId;
      }

      id = R.id.yuantu_share;
      TextView yuantuShare = ViewBindings.findChildViewById(rootView, id);
      if (yuantuShare == null) {
        break missingId;
      }

      // This line is reached only after all 20 lookups succeed; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityAutoCountBinding((ConstraintLayout) rootView, bottomView, cancel, complite,
          copyResult, countResult, countResultGroup, countResultText, cropImage, fileName, finish,
          originalImage, resume, revert, selectedTopView, setting, share, topview, yuantuGroup,
          yuantuSave, yuantuShare);
    }
    // getResourceName returns the full package:type/entry form, such as one ending in id/cancel,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
