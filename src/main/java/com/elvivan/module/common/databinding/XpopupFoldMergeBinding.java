/*
 * Resolves an image view and two text views from a ConstraintLayout-rooted tree into typed final
 * fields. Callers inflate the layout through either inflate overload, both of which end in bind,
 * or bind a tree they already have. The object is created only once every child is found, so its
 * fields can be used without null checks.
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

/**
 * Holds typed references to the views of R.layout.xpopup_fold_merge that its callers use.
 */
public final class XpopupFoldMergeBinding implements ViewBinding {
  /**
   * The same object bind received, returned as it is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMergeBoth;

  @NonNull
  public final AppCompatTextView tvMergeDelete;

  /**
   * Private; reachable only from bind after its checks pass.
   */
  private XpopupFoldMergeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvMergeBoth, @NonNull AppCompatTextView tvMergeDelete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMergeBoth = tvMergeBoth;
    this.tvMergeDelete = tvMergeDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFoldMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFoldMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, so the inflater returns the new root;
    // attaching, when asked, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_fold_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFoldMergeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Lookup order is iv_close, tv_merge_both, tv_merge_delete; e.g. with tv_merge_both and
    // tv_merge_delete both missing, the message names tv_merge_both.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_merge_both;
      AppCompatTextView tvMergeBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeBoth == null) {
        break missingId;
      }

      id = R.id.tv_merge_delete;
      AppCompatTextView tvMergeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeDelete == null) {
        break missingId;
      }

      return new XpopupFoldMergeBinding((ConstraintLayout) rootView, ivClose, tvMergeBoth, tvMergeDelete);
    }
    // The int id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
