/*
 * Holds the LinearLayout root of item_count_mode_layout together with four required descendants: a
 * nested LinearLayout, two ImageViews and a TextView. inflate builds the tree, and bind finds the
 * descendants by id in the order obj_container, iv_obj, iv_obj_select, tv_obj_name. bind
 * constructs the holder only when all four exist, and otherwise throws with the first missing id.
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

/** Binding of layout/item_count_mode_layout.xml. */
public final class ItemCountModeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root type here is LinearLayout, so bind casts to that type and a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * Looked up among the root's descendants, so it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final android.widget.LinearLayout objContainer;
  @NonNull
  public final android.widget.ImageView ivObj;
  @NonNull
  public final android.widget.ImageView ivObjSelect;
  @NonNull
  public final android.widget.TextView tvObjName;

  private ItemCountModeLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout objContainer, @NonNull android.widget.ImageView ivObj, @NonNull android.widget.ImageView ivObjSelect, @NonNull android.widget.TextView tvObjName) {
    this.rootView = rootView;
    this.objContainer = objContainer;
    this.ivObj = ivObj;
    this.ivObjSelect = ivObjSelect;
    this.tvObjName = tvObjName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountModeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; attachment is left to the
    // branch below.
    View root = inflater.inflate(R.layout.item_count_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the later lookups. If iv_obj is missing, iv_obj_select and tv_obj_name
    // are never searched and the message names iv_obj.
    missingId: {
      id = R.id.obj_container;
      android.widget.LinearLayout objContainer = ViewBindings.findChildViewById(rootView, id);
      if (objContainer == null) {
        break missingId;
      }
      id = R.id.iv_obj;
      android.widget.ImageView ivObj = ViewBindings.findChildViewById(rootView, id);
      if (ivObj == null) {
        break missingId;
      }
      id = R.id.iv_obj_select;
      android.widget.ImageView ivObjSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivObjSelect == null) {
        break missingId;
      }
      id = R.id.tv_obj_name;
      android.widget.TextView tvObjName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjName == null) {
        break missingId;
      }
      return new ItemCountModeLayoutBinding((android.widget.LinearLayout) rootView, objContainer, ivObj, ivObjSelect, tvObjName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
