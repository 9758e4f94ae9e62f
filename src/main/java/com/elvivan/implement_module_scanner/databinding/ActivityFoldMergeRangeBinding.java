/*
 * Binds the layout scanner_activity_fold_merge_range, whose resource name carries a prefix the
 * class name lacks, and exposes its RecyclerView rv_content and TextView tv_merge. inflate
 * produces the root and delegates to bind. bind finds both children in order and throws
 * NullPointerException naming the first one missing, so a returned binding has both fields set.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for scanner_activity_fold_merge_range.
 */
public final class ActivityFoldMergeRangeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top-level element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMerge;

  private ActivityFoldMergeRangeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvMerge) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it provides the layout params for the root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.scanner_activity_fold_merge_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding bind(@NonNull View rootView) {
    int id;
    // rv_content is checked before tv_merge, so when both are missing only rv_content is reported.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      return new ActivityFoldMergeRangeBinding((LinearLayout) rootView, rvContent, tvMerge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
