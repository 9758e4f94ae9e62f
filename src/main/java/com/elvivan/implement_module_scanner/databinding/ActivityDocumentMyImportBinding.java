/*
 * Binds the my-import layout to five required views: an empty-state view, an operation bar, two
 * plain views for file actions and a RecyclerView. inflate and bind follow the same path as the
 * other bindings here. The tree is inflated unattached and optionally added to a parent, then each
 * ID is resolved in order. Construction happens only after all five lookups succeed.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_document_my_import.
 */
public final class ActivityDocumentMyImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most fields here are typed only as View, so callers cast them for widget-specific calls.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View operationBar;

  @NonNull
  public final View sharefile;

  @NonNull
  public final View removefile;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Invoked solely by bind with five non-null views.
   */
  private ActivityDocumentMyImportBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView, @NonNull View operationBar, @NonNull View sharefile, @NonNull View removefile, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.operationBar = operationBar;
    this.sharefile = sharefile;
    this.removefile = removefile;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentMyImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityDocumentMyImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_document_my_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ActivityDocumentMyImportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.operation_bar;
      View operationBar = ViewBindings.findChildViewById(rootView, id);
      if (operationBar == null) {
        break missingId;
      }

      id = R.id.sharefile;
      View sharefile = ViewBindings.findChildViewById(rootView, id);
      if (sharefile == null) {
        break missingId;
      }

      id = R.id.removefile;
      View removefile = ViewBindings.findChildViewById(rootView, id);
      if (removefile == null) {
        break missingId;
      }

      // For example, if empty_view, operation_bar, sharefile and removefile resolve but
      // recycler_view does not, the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDocumentMyImportBinding((ConstraintLayout) rootView, emptyView, operationBar, sharefile, removefile, recyclerView);
    }
    // getResourceName turns the int ID into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
