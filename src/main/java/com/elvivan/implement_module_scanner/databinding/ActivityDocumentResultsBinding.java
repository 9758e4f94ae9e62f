/*
 * Binds the same layout resource and the same five IDs as the my-import binding, but exposes them
 * under different field names. inflate builds the tree unattached, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the IDs in order and throws a NullPointerException
 * naming the first one that is missing. The fields are final and set once by the private
 * constructor.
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
 * Binding for activity_document_results.
 */
public final class ActivityDocumentResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Mapping from ID to field: empty_view to emptyView, operation_bar to skipSplash, sharefile to
   * canExit, removefile to isRetainShown, and recycler_view to loginFlagPending.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View skipSplash;

  @NonNull
  public final View canExit;

  @NonNull
  public final View isRetainShown;

  /**
   * The only field typed more narrowly than View; it is looked up from recycler_view.
   */
  @NonNull
  public final RecyclerView loginFlagPending;

  /**
   * Only bind calls this, with all five views already null-checked.
   */
  private ActivityDocumentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView, @NonNull View skipSplash, @NonNull View canExit, @NonNull View isRetainShown, @NonNull RecyclerView loginFlagPending) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.skipSplash = skipSplash;
    this.canExit = canExit;
    this.isRetainShown = isRetainShown;
    this.loginFlagPending = loginFlagPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at parent.addView.
   */
  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_my_import, parent, false); // same views as the import list
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the IDs match the my-import layout, a tree from that layout satisfies every lookup
   * here.
   */
  @NonNull
  public static ActivityDocumentResultsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID whose lookup returned null, for the error message below.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Looks up operation_bar although the result is stored as skipSplash. Check the layout under
      // the ID name, not the field name.
      id = R.id.operation_bar;
      View skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.sharefile;
      View canExit = ViewBindings.findChildViewById(rootView, id);
      if (canExit == null) {
        break missingId;
      }

      id = R.id.removefile;
      View isRetainShown = ViewBindings.findChildViewById(rootView, id);
      if (isRetainShown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView loginFlagPending = ViewBindings.findChildViewById(rootView, id);
      if (loginFlagPending == null) {
        break missingId;
      }

      // All five lookups have succeeded. A root that is not a ConstraintLayout fails this cast.
      return new ActivityDocumentResultsBinding((ConstraintLayout) rootView, emptyView, skipSplash, canExit, isRetainShown, loginFlagPending);
    }
    // The message carries the resource name of the missing ID, for example one ending in
    // id/sharefile when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
