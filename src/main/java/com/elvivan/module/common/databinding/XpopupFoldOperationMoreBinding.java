/*
 * Binds four text views from a ConstraintLayout-rooted tree to typed final fields. Both inflate
 * overloads inflate the layout resource and hand the result to bind, which callers may also use on
 * a tree they inflated themselves. bind checks each child in turn and throws NullPointerException
 * naming the first one absent, so a returned object never holds a null view.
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
 * Holds typed references to the views of R.layout.xpopup_fold_operation_more that its callers use.
 */
public final class XpopupFoldOperationMoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvRename;

  /**
   * The fields are assigned once here and are final, so the binding always refers to the same
   * views.
   */
  private XpopupFoldOperationMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvRename) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFoldOperationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFoldOperationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; attaching is optional
    // and done below, which requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.xpopup_fold_operation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFoldOperationMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Children are looked up as tv_album, tv_cancel, tv_edit, tv_rename, and only the first
    // missing one is reported.
    missingId: {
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

      id = R.id.tv_rename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the inflated root is not a ConstraintLayout.
      return new XpopupFoldOperationMoreBinding((ConstraintLayout) rootView, tvAlbum, tvCancel, tvEdit, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
