/*
 * Holds direct references to the root and four required child views of the
 * scanner_item_common_document_detail_select layout. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all are found, so no field of an instance is null.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for scanner_item_common_document_detail_select.
 */
public final class ItemCommonDocumentDetailSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewCheck;

  private ItemCommonDocumentDetailSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull AppCompatImageView ivFile, @NonNull View viewMask, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivFile = ivFile;
    this.viewMask = viewMask;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater take layout params from it
    // without adding the view. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.scanner_item_common_document_detail_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the
    // first id that was not found. For example, a missing view_mask skips the view_check lookup
    // and the constructor.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_file;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCommonDocumentDetailSelectBinding((ConstraintLayout) rootView, tvTitle, ivFile, viewMask, viewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
