/*
 * Binds a ConstraintLayout tree containing a FrameLayout, two text views and an ExportProgressBar
 * to typed fields. The inflate overloads build the tree and pass it to bind, and bind finds every
 * child before constructing. Several field names differ from the ids they are read from, so anyone
 * searching the layout must use the ids shown in bind.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.ExportProgressBar;

/**
 * Holds typed references to the views of R.layout.xpopup_export_waiting that its callers use.
 */
public final class XpopupExportWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.ad_container_view; the field name and the id differ.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Read from R.id.message_content, not from an id that matches the field name.
   */
  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Read from R.id.export_progress.
   */
  @NonNull
  public final ExportProgressBar progressBar;

  /**
   * Read from R.id.progress_num.
   */
  @NonNull
  public final AppCompatTextView progressText;

  private XpopupExportWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull AppCompatTextView messageText, @NonNull ExportProgressBar progressBar, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the new root itself is returned; adding it to the parent happens
    // below and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_export_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupExportWaitingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.export_progress;
      // The generic lookup is cast to ExportProgressBar on assignment, so a view of another type
      // under this id throws ClassCastException instead of taking the missing-view path.
      ExportProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new XpopupExportWaitingBinding((ConstraintLayout) rootView, adContainer, messageText, progressBar, progressText);
    }
    // id is the id of the first view that could not be found, in lookup order, and the exception
    // names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
