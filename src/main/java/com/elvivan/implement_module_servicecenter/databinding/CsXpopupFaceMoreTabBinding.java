package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.XRecyclerView;

/**
 * The type Cs xpopup face more tab binding.
 */
public final class CsXpopupFaceMoreTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  public CsXpopupFaceMoreTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup face more tab binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup face more tab binding
   */
  @NonNull
  public static CsXpopupFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup face more tab binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup face more tab binding
   */
  @NonNull
  public static CsXpopupFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens after inflation so bind gets the layout root. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cs_xpopup_face_more_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup face more tab binding.
   *
   * @param rootView the root view
   * @return the cs xpopup face more tab binding
   */
  @NonNull
  public static CsXpopupFaceMoreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.recycler_view;
      // The assignment casts to XRecyclerView. A different class under recycler_view throws
      // ClassCastException instead of reaching the null check.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsXpopupFaceMoreTabBinding((ConstraintLayout) rootView, recyclerView);
    }
    // The only path here is a missing recycler_view, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
