/*
 * Binds the fragment_file_scanner layout to a title label, a file list and an empty-state view.
 * The inflate overloads produce the view tree and then call bind. bind checks tv_title, rv_files
 * and empty_view in that order and throws on the first one that is missing.
 */
package com.elvivan.implement_module_scanner.databinding;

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
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for fragment_file_scanner.
 */
public final class FragmentFileScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvFiles;

  /**
   * Typed as plain View, so any view class under R.id.empty_view satisfies bind.
   */
  @NonNull
  public final View emptyView;

  private FragmentFileScannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvFiles, @NonNull View emptyView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvFiles = rvFiles;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; nothing is attached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachment happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileScannerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can name the child that failed.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The list is required under R.id.rv_files, not the recycler_view id used by the other
      // bindings.
      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentFileScannerBinding((ConstraintLayout) rootView, tvTitle, rvFiles, emptyView);
    }
    // For a missing rv_files, the message ends in the package:id/rv_files resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
