/*
 * Binds the xpopup_apply_float_permission_confirm layout to the same four fields and ids as
 * XpopupApplyFloatPermissionBinding, differing only in the layout that inflate loads. inflate
 * passes the inflated root to bind, which resolves close_dialog, float_permission_image,
 * message_content and start_float_permission in order and only then calls the private constructor.
 * A missing id ends bind with a NullPointerException that names it.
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

public final class XpopupApplyFloatPermissionConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final AppCompatImageView floatPermissionImage;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView startFloatPermission;

  /**
   * Private, so a binding exists only once bind has found all four views.
   */
  private XpopupApplyFloatPermissionConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static XpopupApplyFloatPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are ignored until a parent provides
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyFloatPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_apply_float_permission_confirm, parent, false);
    // Needs a non-null parent when true, because addView is called on parent without a check; the
    // view is attached before bind verifies its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyFloatPermissionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If start_float_permission alone is absent, the three earlier
    // lookups succeed and id holds R.id.start_float_permission when the block is left.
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

      // Success path; the root is cast to ConstraintLayout, so another root type throws
      // ClassCastException here.
      return new XpopupApplyFloatPermissionConfirmBinding((ConstraintLayout) rootView, closeDialog,
          floatPermissionImage, messageContent, startFloatPermission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
