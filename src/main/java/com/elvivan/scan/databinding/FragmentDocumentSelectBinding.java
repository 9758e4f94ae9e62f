/*
 * Holds typed references to the views of the fragment_document_select layout, so callers can use
 * them without their own id lookups. Both inflate overloads inflate the layout and end in bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks up the eight required
 * children in a fixed order and builds an instance only when all are found. Otherwise it throws,
 * naming the first id it could not find.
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

/**
 * Instances are created only through bind, so every public view field is non-null for the life of
 * the object and points into the tree under getRoot().
 */
public final class FragmentDocumentSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvShare;

  private FragmentDocumentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivVip,
      @NonNull LinearLayoutCompat linearTop, @NonNull XRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView topSearch,
      @NonNull TextView tvMoveCopy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivVip = ivVip;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topSearch = topSearch;
    this.tvMoveCopy = tvMoveCopy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params, and attaching
    // happens through the explicit addView below, so bind receives the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.fragment_document_select, parent, false);
    // A true flag needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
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

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException rather than the missing-view error.
      return new FragmentDocumentSelectBinding((ConstraintLayout) rootView, consTop, ivVip,
          linearTop, recyclerView, smartRefreshLayout, topSearch, tvMoveCopy, tvShare);
    }
    // id still holds the last id tried, which is the first one not found. For example, if cons_top
    // is present but iv_vip is absent, the message ends with the resource name of iv_vip in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
