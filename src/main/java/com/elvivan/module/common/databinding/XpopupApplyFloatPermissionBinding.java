/*
 * Binds the xpopup_apply_float_permission layout, exposing three text views and one image view as
 * final fields on top of the ConstraintLayout root. inflate inflates that layout and calls bind.
 * bind finds close_dialog, float_permission_image, message_content and start_float_permission in
 * that order and throws a NullPointerException naming the first that is absent. Its ids and fields
 * match XpopupApplyFloatPermissionConfirmBinding, but it inflates its own layout resource.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupApplyFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView; a view under close_dialog that is not one would fail the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final AppCompatImageView floatPermissionImage;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView startFloatPermission;

  private XpopupApplyFloatPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeDialog, @NonNull AppCompatImageView floatPermissionImage,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView startFloatPermission) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.floatPermissionImage = floatPermissionImage;
    this.messageContent = messageContent;
    this.startFloatPermission = startFloatPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below through addView, so this call always returns the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.xpopup_apply_float_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw with id still set to the missing view. A layout
    // lacking only message_content yields a message naming message_content, after close_dialog and
    // float_permission_image were found.
    missingId: {
      id = R.id.close_dialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.float_permission_image;
      AppCompatImageView floatPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (floatPermissionImage == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.start_float_permission;
      AppCompatTextView startFloatPermission = ViewBindings.findChildViewById(rootView, id);
      if (startFloatPermission == null) {
        break missingId;
      }

      return new XpopupApplyFloatPermissionBinding((ConstraintLayout) rootView, closeDialog,
          floatPermissionImage, messageContent, startFloatPermission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
