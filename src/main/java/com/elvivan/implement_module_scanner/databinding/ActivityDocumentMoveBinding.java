/*
 * Binds the document move layout, exposing six required child views, including a
 * SmartRefreshLayout that wraps a RecyclerView. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then pass the root to bind. bind checks each ID
 * in sequence and constructs the binding only if all six resolve. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
 * Binding for activity_document_move.
 */
public final class ActivityDocumentMoveBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Typed as TextView, so it has TextView behaviour whatever its role on screen.
   */
  @NonNull
  public final TextView btnMove;

  /**
   * A SmartRefreshLayout from the com.scwang refresh library. Because the lookup result is
   * assigned to this type, a view of another class at refresh_layout causes a ClassCastException
   * in bind instead of the NullPointerException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind once all six views are known to be non-null.
   */
  private ActivityDocumentMoveBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarView, @NonNull TextView tvCancel, @NonNull TextView tvSelectAll, @NonNull TextView btnMove, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.btnMove = btnMove;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment.
   */
  @NonNull
  public static ActivityDocumentMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDocumentMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_document_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree from this layout whose root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityDocumentMoveBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id holding the ID just tried, which the code after the
    // block reports.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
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

      id = R.id.btn_move;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Last lookup. A tree that lacks only recycler_view still passes the five checks before it
      // and fails here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six views are present by this point. A root other than ConstraintLayout fails this
      // cast.
      return new ActivityDocumentMoveBinding((ConstraintLayout) rootView, statusBarView, tvCancel, tvSelectAll, btnMove, refreshLayout, recyclerView);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
