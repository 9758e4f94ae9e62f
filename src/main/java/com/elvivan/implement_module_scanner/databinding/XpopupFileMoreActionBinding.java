/*
 * Binds the xpopup_file_more_action layout, a ConstraintLayout root with eleven required child
 * views: one AppCompatImageView, three TextViews and seven View-typed entries. inflate loads the
 * layout and hands the root to bind, which can also be called on a root built elsewhere. bind
 * walks the eleven ids in field order, from is_initialized to btn_delete, and constructs the
 * binding only after all are found; the first missing id is turned into a resource name and thrown
 * inside a NullPointerException.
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
 * Binding for xpopup_file_more_action.
 */
public final class XpopupFileMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so R.id.is_initialized may point at any widget class; the same holds for
   * skipSplash and the View-typed buttons.
   */
  @NonNull
  public final View isInitialized;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final TextView acceptAgreementPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View skipSplash;

  /**
   * btnRename is the only btn field typed as TextView; the rest are plain Views, so text methods
   * need a cast on them.
   */
  @NonNull
  public final TextView btnRename;

  @NonNull
  public final View btnMove;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View btnCopy;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View btnDelete;

  private XpopupFileMoreActionBinding(@NonNull ConstraintLayout rootView, @NonNull View isInitialized, @NonNull AppCompatImageView imgCover, @NonNull TextView acceptAgreementPoint, @NonNull TextView tvTitle, @NonNull View skipSplash, @NonNull TextView btnRename, @NonNull View btnMove, @NonNull View btnConfirm, @NonNull View btnCopy, @NonNull View btnShare, @NonNull View btnDelete) {
    this.rootView = rootView;
    this.isInitialized = isInitialized;
    this.imgCover = imgCover;
    this.acceptAgreementPoint = acceptAgreementPoint;
    this.tvTitle = tvTitle;
    this.skipSplash = skipSplash;
    this.btnRename = btnRename;
    this.btnMove = btnMove;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFileMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFileMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps one bind path for both the attached and
    // detached cases.
    View root = inflater.inflate(R.layout.xpopup_file_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFileMoreActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // is_initialized is looked up first, so a layout missing both it and later views reports
      // is_initialized.
      id = R.id.is_initialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The generic lookup is cast to AppCompatImageView on assignment; a view of another class
      // here throws ClassCastException rather than breaking to the missing-id path.
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.accept_agreement_point;
      TextView acceptAgreementPoint = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.skip_splash;
      View skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      TextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_move;
      View btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      View btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      View btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Eleven children go in the constructor's order; since seven of them are View, reordered
      // arguments would still compile and bind views to the wrong fields.
      return new XpopupFileMoreActionBinding((ConstraintLayout) rootView, isInitialized, imgCover, acceptAgreementPoint, tvTitle, skipSplash, btnRename, btnMove, btnConfirm, btnCopy, btnShare, btnDelete);
    }
    // Example: if btn_copy were absent, the first eight lookups succeed, id is R.id.btn_copy when
    // the break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
