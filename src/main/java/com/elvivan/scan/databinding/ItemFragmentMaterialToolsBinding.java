/*
 * Binds item_fragment_material_tools, a ConstraintLayout holding a title label and a nested
 * RecyclerView. inflate passes the new root to bind, which looks up rv_inner and then tv_title. It
 * builds the binding only if both are present, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.elvivan.scan.databinding;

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

import com.elvivan.scan.R;

public final class ItemFragmentMaterialToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under rv_inner; nothing here gives it an adapter or a layout manager, so the caller must
   * set both before any items appear.
   */
  @NonNull
  public final RecyclerView innerRecycler;

  @NonNull
  public final TextView titleText;

  private ItemFragmentMaterialToolsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView innerRecycler, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.innerRecycler = innerRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root and not the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_material_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // rv_inner is checked first, so if both children are missing the error names rv_inner.
      id = R.id.rv_inner;
      RecyclerView innerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (innerRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemFragmentMaterialToolsBinding((ConstraintLayout) rootView, innerRecycler,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
