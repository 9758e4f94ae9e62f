/*
 * Turns an inflated ConstraintLayout tree into an object with five typed text-view fields. The two
 * inflate methods create the tree from the layout resource and pass it to bind, which can also be
 * called on a tree inflated elsewhere. bind resolves the children once, in a fixed order, and
 * throws rather than return an object with a missing view.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_document_fold_operation that its callers use.
 */
public final class XpopupDocumentFoldOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvMoveCopy;

  @NonNull
  public final AppCompatTextView tvRename;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after confirming each view exists, so the non-null annotations hold for
   * every instance.
   */
  private XpopupDocumentFoldOperationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvMoveCopy, @NonNull AppCompatTextView tvRename, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMoveCopy = tvMoveCopy;
    this.tvRename = tvRename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent, so bind
    // below always receives the inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.xpopup_document_fold_operation, parent, false);
    // Requires a non-null parent; addView appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The five lookups run in this order, and the first that returns null decides which id the
    // exception names.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      AppCompatTextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupDocumentFoldOperationBinding((ConstraintLayout) rootView, tvCancel, tvDelete, tvMoveCopy, tvRename, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
