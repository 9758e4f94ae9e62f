/*
 * Wraps the views of the xpopup_first_share layout so callers reach them through final fields
 * instead of repeated lookups. Callers inflate the layout through either inflate overload, both of
 * which end in bind, or hand an already inflated root straight to bind. bind looks up seven child
 * views by ID and builds the holder through the private constructor only when every one is found.
 * The first ID that cannot be found ends the lookup with an exception naming it. getRoot returns
 * the ConstraintLayout the lookups started from.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpopup_first_share.
 */
public final class XpopupFirstShareBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which narrows the interface's return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View loginFlagPending;

  @NonNull
  public final AppCompatImageView isInitialized;

  @NonNull
  public final AppCompatImageView imgTarget;

  @NonNull
  public final TextView isRetainShown;

  private XpopupFirstShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull TextView tvShare, @NonNull View btnShare, @NonNull View loginFlagPending, @NonNull AppCompatImageView isInitialized, @NonNull AppCompatImageView imgTarget, @NonNull TextView isRetainShown) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvShare = tvShare;
    this.btnShare = btnShare;
    this.loginFlagPending = loginFlagPending;
    this.isInitialized = isInitialized;
    this.imgTarget = imgTarget;
    this.isRetainShown = isRetainShown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFirstShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFirstShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // parent; attaching is done afterwards by addView, and only when asked.
    View root = inflater.inflate(R.layout.xpopup_first_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFirstShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the missing view's ID for the message below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.login_flag_pending;
      View loginFlagPending = ViewBindings.findChildViewById(rootView, id);
      if (loginFlagPending == null) {
        break missingId;
      }

      id = R.id.is_initialized;
      AppCompatImageView isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.img_target;
      AppCompatImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTarget == null) {
        break missingId;
      }

      id = R.id.is_retain_shown;
      TextView isRetainShown = ViewBindings.findChildViewById(rootView, id);
      if (isRetainShown == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new XpopupFirstShareBinding((ConstraintLayout) rootView, ivClose, tvShare, btnShare, loginFlagPending, isInitialized, imgTarget, isRetainShown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
