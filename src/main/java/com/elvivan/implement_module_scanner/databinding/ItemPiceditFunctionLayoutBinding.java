/*
 * Binds the item_picedit_function_layout tree, a ConstraintLayout root with a text label and an
 * image, to typed fields. Inflating always goes through bind, which looks up txt_function and then
 * img_pro and throws for the first one it cannot find.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for item_picedit_function_layout. */
public final class ItemPiceditFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFunction;

  @NonNull
  public final ImageView imgPro;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ItemPiceditFunctionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtFunction, @NonNull ImageView imgPro) {
    this.rootView = rootView;
    this.txtFunction = txtFunction;
    this.imgPro = imgPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root even when it is not attached. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_picedit_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_function;
      TextView txtFunction = ViewBindings.findChildViewById(rootView, id);
      if (txtFunction == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      return new ItemPiceditFunctionLayoutBinding((ConstraintLayout) rootView, txtFunction, imgPro);
    }
    // If img_pro is missing while txt_function exists, id is R.id.img_pro here and the message
    // names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
