/*
 * Binds the activity_fold_merge_range layout, exposing its bottom ConstraintLayout, RecyclerView
 * and TextView as typed final fields. inflate creates the tree and passes the root to bind, which
 * checks the three children in order and throws on the first missing one. The private constructor
 * only stores the views after every lookup has succeeded.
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

public final class ActivityFoldMergeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMerge;

  private ActivityFoldMergeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull RecyclerView rvContent,
      @NonNull TextView tvMerge) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.rvContent = rvContent;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the inflated root; it is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fold_merge_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the absent view; with cons_bottom
    // present and rv_content absent, the message names rv_content and tv_merge is never searched.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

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

      // The casts here and in the lookups need the real view classes to match: a ConstraintLayout
      // root and a RecyclerView and TextView children.
      return new ActivityFoldMergeRangeBinding((ConstraintLayout) rootView, consBottom, rvContent,
          tvMerge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
