/*
 * Binds the scanner_activity_document_inner layout to nine typed, final fields: a title area, five
 * image controls, two text views and a RecyclerView. inflate creates the tree and hands its root
 * to bind. bind resolves the nine IDs in declaration order and constructs the binding only when
 * none is missing. A missing ID is reported by its resource name through a NullPointerException.
 * After construction the fields only expose views and hold no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_document_inner.
 */
public final class ActivityDocumentInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View. Callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCreateFile;

  @NonNull
  public final AppCompatImageView ivCreateFold;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView titlePath;

  /**
   * R.id.recycler_view is also looked up by other bindings in this package. Each search is
   * confined to its own root, so the shared ID does not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private and called only from bind with nine views already confirmed non-null.
   */
  private ActivityDocumentInnerBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCreateFile, @NonNull AppCompatImageView ivCreateFold, @NonNull AppCompatImageView ivOrder, @NonNull AppCompatImageView ivSelect, @NonNull TextView titlePath, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.ivCreateFile = ivCreateFile;
    this.ivCreateFold = ivCreateFold;
    this.ivOrder = ivOrder;
    this.ivSelect = ivSelect;
    this.titlePath = titlePath;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is neither attached nor given
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityDocumentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityDocumentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the newly inflated view, which bind needs, and not the
    // parent container.
    View root = inflater.inflate(R.layout.scanner_activity_document_inner, parent, false);
    // Adding the view here gives the same result as inflating with attachToRoot true, while
    // keeping the returned reference on the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree obtained elsewhere, provided it contains all nine IDs below a ConstraintLayout
   * root.
   */
  @NonNull
  public static ActivityDocumentInnerBinding bind(@NonNull View rootView) {
    int id;
    // On a break from this block, id names the first view in lookup order that could not be found.
    missingId: {
      // Lookups run in field order. If both title_bar and iv_back were absent, only title_bar
      // would be reported, because the first failure ends the search.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_file;
      AppCompatImageView ivCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFile == null) {
        break missingId;
      }

      id = R.id.iv_create_fold;
      AppCompatImageView ivCreateFold = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFold == null) {
        break missingId;
      }

      id = R.id.iv_order;
      AppCompatImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title_path;
      TextView titlePath = ViewBindings.findChildViewById(rootView, id);
      if (titlePath == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reachable after all nine lookups returned non-null views.
      return new ActivityDocumentInnerBinding((ConstraintLayout) rootView, titleBar, ivBack, ivCreateFile, ivCreateFold, ivOrder, ivSelect, titlePath, recyclerView, titleText);
    }
    // getResourceName gives the symbolic name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
