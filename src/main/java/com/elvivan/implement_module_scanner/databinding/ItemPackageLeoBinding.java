/*
 * Gives typed access to the item_package_leo layout: a ConstraintLayout root, one plain View and
 * six TextViews. inflate builds the tree and hands it to bind. bind resolves every child by id in
 * a fixed order and fails on the first one missing, so a returned binding never holds a null view.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for item_package_leo.
 */
public final class ItemPackageLeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use widget-specific methods.
   */
  @NonNull
  public final View checkedView;

  @NonNull
  public final TextView packageLayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTagSub;

  @NonNull
  public final TextView txtShowPrice;

  @NonNull
  public final TextView txtPrice;

  private ItemPackageLeoBinding(@NonNull ConstraintLayout rootView, @NonNull View checkedView, @NonNull TextView packageLayout, @NonNull TextView txtName, @NonNull TextView txtTag, @NonNull TextView txtTagSub, @NonNull TextView txtShowPrice, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.packageLayout = packageLayout;
    this.txtName = txtName;
    this.txtTag = txtTag;
    this.txtTagSub = txtTagSub;
    this.txtShowPrice = txtShowPrice;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageLeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageLeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but does not attach here. The addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_package_leo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageLeoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step overwrites it before its lookup, so after a break it
    // names the view that failed.
    int id;
    missingId: {
      id = R.id.checked_view;
      View checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.package_layout;
      TextView packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_tag_sub;
      TextView txtTagSub = ViewBindings.findChildViewById(rootView, id);
      if (txtTagSub == null) {
        break missingId;
      }

      id = R.id.txt_show_price;
      TextView txtShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtShowPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException once all seven children are found.
      return new ItemPackageLeoBinding((ConstraintLayout) rootView, checkedView, packageLayout, txtName, txtTag, txtTagSub, txtShowPrice, txtPrice);
    }
    // For example, if txt_tag is absent, the lookups of checked_view, package_layout and txt_name
    // succeed and id is left at R.id.txt_tag. The exception then reports a resource name ending in
    // id/txt_tag, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
