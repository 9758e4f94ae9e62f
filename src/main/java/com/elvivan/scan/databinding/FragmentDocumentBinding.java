/*
 * Binds the document list fragment layout, giving typed access to its ConstraintLayout root and
 * eleven children. These include a SmartRefreshLayout, an XRecyclerView for the file list, a
 * LinearLayoutCompat bar and several icon and text views. Either inflate overload builds the tree
 * and delegates to bind. bind finds all eleven IDs in order and constructs the binding only when
 * none is missing; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * This is the inflated layout's own top view, exposed through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivCreateFile;

  @NonNull
  public final ImageView ivCreateFold;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat linearTop;

  /**
   * bind only locates this list and the refresh layout by ID and applies no setup to either.
   */
  @NonNull
  public final XRecyclerView rvFile;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final TextView tvAll;

  private FragmentDocumentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivCreateFile,
      @NonNull ImageView ivCreateFold, @NonNull ImageView ivOrder, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVip, @NonNull LinearLayoutCompat linearTop, @NonNull XRecyclerView rvFile,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView topSearch,
      @NonNull TextView tvAll) {
    this.root = root;
    this.consTop = consTop;
    this.ivCreateFile = ivCreateFile;
    this.ivCreateFold = ivCreateFold;
    this.ivOrder = ivOrder;
    this.ivSelect = ivSelect;
    this.ivVip = ivVip;
    this.linearTop = linearTop;
    this.rvFile = rvFile;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topSearch = topSearch;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself even when parent is given,
    // which bind needs. parent only supplies layout params, and attachment, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each of the eleven lookups must succeed before the next runs, and on the first null, id
    // still holds that view's ID. For example, a layout lacking rv_file stops at the eighth
    // lookup, leaves smart_refresh_layout, top_search and tv_all unchecked, and reports rv_file.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_create_file;
      ImageView ivCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFile == null) {
        break missingId;
      }

      id = R.id.iv_create_fold;
      ImageView ivCreateFold = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFold == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rv_file;
      XRecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_search;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; a different top view type raises
      // ClassCastException.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, consTop, ivCreateFile,
          ivCreateFold, ivOrder, ivSelect, ivVip, linearTop, rvFile, smartRefreshLayout, topSearch,
          tvAll);
    }
    // This is reached only through a break. getResourceName converts id to its full resource name
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
