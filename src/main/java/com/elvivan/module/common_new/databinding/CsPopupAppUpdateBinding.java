/*
 * View binding for the app-update popup layout. inflate creates the tree and passes its root to
 * bind, which finds the update button, the close icon, the content and title texts, the progress
 * bar and the update layout by id. The lookups run in field order and stop at the first one that
 * returns null, which ends in a NullPointerException naming that id. A binding therefore exists
 * only when all six views were found, with the root cast to ConstraintLayout.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common_new.R;

/**
 * Holds typed references to the views of R.layout.cs_popup_app_update that its callers use.
 */
public final class CsPopupAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpdate;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Private; only bind creates instances.
   */
  private CsPopupAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnUpdate, @NonNull AppCompatImageView closeView, @NonNull AppCompatTextView contentView, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleView, @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.closeView = closeView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that gives no parent and does no attaching, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static CsPopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsPopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A given parent only supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.cs_popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsPopupAppUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // If btn_update and close_view exist but content_view does not, id ends as R.id.content_view
      // and the later lookups are skipped.
      id = R.id.btn_update;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new CsPopupAppUpdateBinding((ConstraintLayout) rootView, btnUpdate, closeView, contentView, progressBar, titleView, updateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
