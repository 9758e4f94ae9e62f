/*
 * Wraps one inflated activity_document_detail view tree and exposes fourteen of its children as
 * final typed fields next to the ConstraintLayout root. Both inflate overloads end in bind, which
 * checks the required ids one after another. It either builds the object or throws a
 * NullPointerException naming the first id it could not find. Because every lookup happens once
 * inside bind, reading a field later costs nothing and always gives back the same view object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.activity_document_detail that its callers use.
 */
public final class ActivityDocumentDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consSelect;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final DashTextView tvName;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so an instance can only come out of bind, after each argument has been checked
   * against null.
   */
  private ActivityDocumentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consSelect, @NonNull ConstraintLayout consTop, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSelect, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEdit, @NonNull DashTextView tvName, @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.consSelect = consSelect;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSelectAll = tvSelectAll;
    this.tvShare = tvShare;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which is the layout's own root and not any parent it was
    // added to.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The root then gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root. Attaching is done by hand just below, because an inflate call that
    // attaches returns the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found. Lookups run in field order: if both tv_edit and tv_word were absent, the
    // message would name tv_edit.
    missingId: {
      id = R.id.cons_select;
      ConstraintLayout consSelect = ViewBindings.findChildViewById(rootView, id);
      if (consSelect == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DashTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the passed view itself to
      // be a ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityDocumentDetailBinding((ConstraintLayout) rootView, consSelect, consTop, ivBack, ivSelect, recyclerView, tvAlbum, tvCancel, tvEdit, tvName, tvSelectAll, tvShare, tvText, tvTitle, tvWord);
    }
    // The local String can share the block label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
