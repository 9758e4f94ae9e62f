/*
 * Binds the fragment_change_other_app layout, giving callers typed access to a start label, a
 * pop-up image, a SmartRefreshLayout and a RecyclerView. The two inflate overloads create the view
 * tree and then pass it to bind. bind looks up the four children in declaration order. Either it
 * returns a binding whose fields are all non-null, or it throws for the first id it could not
 * find.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_change_other_app.
 */
public final class FragmentChangeOtherAppBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final AppCompatImageView imgPop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChangeOtherAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtStart, @NonNull AppCompatImageView imgPop, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.txtStart = txtStart;
    this.imgPop = imgPop;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only safe combination
    // when no container exists yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attachment happens only through addView below, which
    // would dereference a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.fragment_change_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOtherAppBinding bind(@NonNull View rootView) {
    // This variable carries the id of the lookup in progress out of the labeled block, so the
    // error path knows which child failed.
    int id;
    missingId: {
      // The lookup order txt_start, img_pop, refresh_layout, recycler_view decides which id is
      // reported when several views are missing at once.
      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.img_pop;
      AppCompatImageView imgPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to a layout whose root element has that
      // type.
      return new FragmentChangeOtherAppBinding((ConstraintLayout) rootView, txtStart, imgPop, refreshLayout, recyclerView);
    }
    // Runs only after a break. A missing refresh_layout, for instance, produces a message ending
    // in that id's package:id/refresh_layout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
