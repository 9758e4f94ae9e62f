/*
 * Binds the xpopup_ocr_output layout. bind checks, in order, for a close ImageView, a RecyclerView
 * and a topview View under a ConstraintLayout root, and stores them for typed access. A missing
 * view aborts bind with a NullPointerException naming the first id not found; inflate only creates
 * the tree and delegates to bind.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.ocr.R;

public final class XpopupOcrOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topview;

  private XpopupOcrOutputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull View topview) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.topview = topview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupOcrOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupOcrOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachment, if requested,
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_ocr_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupOcrOutputBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // topview is looked up as a plain View, so a view of any type with this id passes; only its
      // absence fails.
      id = R.id.topview;
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      return new XpopupOcrOutputBinding((ConstraintLayout) rootView, close, recyclerView, topview);
    }
    // Example: with close present and recyclerView absent, id still holds R.id.recyclerView, so
    // the message names recyclerView and topview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
