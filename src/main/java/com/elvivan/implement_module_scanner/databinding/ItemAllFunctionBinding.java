/*
 * Keeps typed references to the root LinearLayout of item_all_function and to its two children, an
 * ImageView and a TextView. inflate creates the views and passes the root to bind. bind resolves
 * iv_function and then tv_function by id and returns an instance only if both exist; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/item_all_function.xml. */
public final class ItemAllFunctionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView ivFunction;
  @NonNull
  public final android.widget.TextView tvFunction;

  private ItemAllFunctionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivFunction, @NonNull android.widget.TextView tvFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the layout root that bind expects;
    // attaching afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_function is missing, the break leaves id at iv_function and tv_function is never
      // looked up.
      id = R.id.iv_function;
      android.widget.ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }
      id = R.id.tv_function;
      android.widget.TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }
      // Needs rootView to be a LinearLayout, or the cast throws.
      return new ItemAllFunctionBinding((android.widget.LinearLayout) rootView, ivFunction, tvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
