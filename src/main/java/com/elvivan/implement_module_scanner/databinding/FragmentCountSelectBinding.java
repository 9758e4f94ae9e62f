/*
 * Binds the fragment_count_select layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * either returns a binding holding that list or throws naming recycler_view.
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

/** Binding of layout/fragment_count_select.xml. */
public final class FragmentCountSelectBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * The only child view this binding exposes; no other child of the layout is checked or reachable
   * through it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentCountSelectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the optional addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_count_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountSelectBinding bind(@NonNull View rootView) {
    // With a single lookup this is always R.id.recycler_view when the error path runs, but the
    // same pattern keeps the message accurate.
    int id;
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentCountSelectBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView);
    }
    // Produces a message ending in the package:id/recycler_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
