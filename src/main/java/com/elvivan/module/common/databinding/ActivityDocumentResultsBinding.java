/*
 * Binds the activity_document_results layout to one object whose final fields give typed access to
 * its five required children: a bottom ConstraintLayout, a RecyclerView, two TextViews and a plain
 * View. Both inflate overloads end in bind, which looks up every child by id and either builds the
 * binding or throws. The constructor is private, so an instance exists only after all five lookups
 * succeed.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ActivityDocumentResultsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the method the ViewBinding interface declares
   * for the outermost view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView removeFile;

  @NonNull
  public final TextView shareFile;

  @NonNull
  public final View topLine;

  private ActivityDocumentResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull RecyclerView recyclerView,
      @NonNull TextView removeFile, @NonNull TextView shareFile, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.removeFile = removeFile;
    this.shareFile = shareFile;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // forced to false; attaching happens below, so bind always runs on the inflated root.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_document_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found; if
    // removefile is absent, the exception names it and the sharefile and top_line lookups never
    // run.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.removefile;
      TextView removeFile = ViewBindings.findChildViewById(rootView, id);
      if (removeFile == null) {
        break missingId;
      }

      id = R.id.sharefile;
      TextView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose outermost element is another
      // type throws ClassCastException.
      return new ActivityDocumentResultsBinding((ConstraintLayout) rootView, bottomView,
          recyclerView, removeFile, shareFile, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
