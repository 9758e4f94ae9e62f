/*
 * Binds the fragment_change_from_wx layout: a start label, a pop-up image, a list and a
 * SmartRefreshLayout that is exposed under the name guideShown. Callers inflate through either
 * overload or hand an existing root to bind. Each path checks the four children in a fixed order
 * and builds the binding only when all of them are present.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

/**
 * Binding for fragment_change_from_wx.
 */
public final class FragmentChangeFromWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtStart;

  /**
   * Holds the SmartRefreshLayout found under R.id.guide_shown; in this layout the refresh
   * container is reached through this name rather than refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout guideShown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView imgPop;

  private FragmentChangeFromWxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtStart, @NonNull SmartRefreshLayout guideShown, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView imgPop) {
    this.rootView = rootView;
    this.txtStart = txtStart;
    this.guideShown = guideShown;
    this.recyclerView = recyclerView;
    this.imgPop = imgPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeFromWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeFromWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the root stays the returned view; the optional
    // addView below is the only attachment, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_change_from_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeFromWxBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Checks run in the order txt_start, guide_shown, recycler_view, img_pop; if both txt_start
      // and img_pop are absent, only txt_start is reported.
      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.guide_shown;
      SmartRefreshLayout guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.img_pop;
      AppCompatImageView imgPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentChangeFromWxBinding((ConstraintLayout) rootView, txtStart, guideShown, recyclerView, imgPop);
    }
    // Converts the numeric id into its package:id/name form so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
