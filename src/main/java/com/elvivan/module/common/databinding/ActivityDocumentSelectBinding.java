/*
 * Binds the activity_document_select layout, exposing twelve required children as typed final
 * fields. These are a top ConstraintLayout, a LinearLayoutCompat, an XRecyclerView inside a
 * SmartRefreshLayout from third-party libraries, and eight TextViews. inflate builds the view tree
 * and passes its root to bind. bind checks the children in declaration order, stops at the first
 * absent one, and otherwise builds the binding through the private constructor, so a returned
 * instance never holds a null field.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class ActivityDocumentSelectBinding implements ViewBinding {
  /**
   * The outermost layout, returned by getRoot; it is kept private so callers go through the
   * ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final XRecyclerView rvFile;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityDocumentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull LinearLayoutCompat linearTop,
      @NonNull XRecyclerView rvFile, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvCombine, @NonNull TextView tvDelete,
      @NonNull TextView tvMore, @NonNull TextView tvMoveCopy, @NonNull TextView tvSelectAll,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.linearTop = linearTop;
    this.rvFile = rvFile;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvCombine = tvCombine;
    this.tvDelete = tvDelete;
    this.tvMore = tvMore;
    this.tvMoveCopy = tvMoveCopy;
    this.tvSelectAll = tvSelectAll;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout_ attributes from XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attach is done separately below so the same
    // root reaches bind in both cases, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSelectBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order written, so the id reported on failure is always the
    // first missing one; if tv_cancel and tv_share are both absent, only tv_cancel is named.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rv_file;
      // The declared types must match the real classes in the layout, since the generic lookup is
      // cast on assignment; an rv_file that is a plain RecyclerView would throw ClassCastException
      // here.
      XRecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // smart_refresh_layout is looked up with findChildViewById like the others; each lookup
      // takes rootView as its starting point, not the previously found view.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the layout's outermost
      // element to be a ConstraintLayout.
      return new ActivityDocumentSelectBinding((ConstraintLayout) rootView, consTop, linearTop,
          rvFile, smartRefreshLayout, tvCancel, tvCombine, tvDelete, tvMore, tvMoveCopy,
          tvSelectAll, tvShare, tvTitle);
    }
    // id still holds the value set just before the failing lookup, so its resource name identifies
    // that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
