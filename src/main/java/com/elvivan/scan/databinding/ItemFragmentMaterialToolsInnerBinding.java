/*
 * Binds item_fragment_material_tools_inner, a ConstraintLayout root with an icon image and a name
 * label. inflate passes the new root to bind, which resolves image and then tv_name, and builds
 * the binding only when both are found. A missing child makes bind throw a NullPointerException
 * that names the first absent id.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ItemFragmentMaterialToolsInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView nameText;

  private ItemFragmentMaterialToolsInnerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView toolIcon, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.toolIcon = toolIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFragmentMaterialToolsInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMaterialToolsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_material_tools_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMaterialToolsInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // image is looked up first, so if both children are missing the error names image rather
      // than tv_name.
      id = R.id.image;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type yields
      // ClassCastException instead of a missing-id error.
      return new ItemFragmentMaterialToolsInnerBinding((ConstraintLayout) rootView, toolIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
