/*
 * Binds the scanner_activity_document_select layout to eleven required views: a title bar, seven
 * text actions, a title text, and a SmartRefreshLayout with a RecyclerView. Each inflate overload
 * inflates the tree unattached, optionally adds it to a parent, and then calls bind. bind checks
 * the IDs one after another and calls the private constructor only when all eleven are present.
 * The first missing ID is reported by name in a NullPointerException. The fields are final and are
 * set only in the constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_document_select.
 */
public final class ActivityDocumentSelectBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and required to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View; cast it before any widget-specific call.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * A SmartRefreshLayout from the com.scwang library. A view of another class at refresh_layout
   * fails with ClassCastException in bind, not with the missing-view exception.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * recycler_view is also used by other layouts in this package. The lookup is limited to this
   * root's children, so there is no clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with eleven views that have all passed the null checks.
   */
  private ActivityDocumentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBar, @NonNull TextView tvShare, @NonNull TextView tvMoveCopy, @NonNull TextView tvCombine, @NonNull TextView tvDelete, @NonNull TextView tvMore, @NonNull TextView tvCancel, @NonNull TextView tvSelectAll, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
    this.tvMoveCopy = tvMoveCopy;
    this.tvCombine = tvCombine;
    this.tvDelete = tvDelete;
    this.tvMore = tvMore;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true throws at parent.addView.
   */
  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.scanner_activity_document_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree from this layout can be bound, whether or not it came from the inflate methods here.
   */
  @NonNull
  public static ActivityDocumentSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failing ID out in id.
    missingId: {
      // Lookups follow field order. For example, if tv_share and tv_more were both absent, only
      // tv_share would be named, since the first failure ends binding.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_combine;
      TextView tvCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvCombine == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_title is checked last, so a tree missing only this view passes ten lookups before
      // failing here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a ConstraintLayout fails
      // the cast.
      return new ActivityDocumentSelectBinding((ConstraintLayout) rootView, titleBar, tvShare, tvMoveCopy, tvCombine, tvDelete, tvMore, tvCancel, tvSelectAll, refreshLayout, recyclerView, tvTitle);
    }
    // The ID is converted to its resource name so the exception shows which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
