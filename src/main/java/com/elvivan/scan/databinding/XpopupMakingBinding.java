/*
 * Wraps the making popup layout, whose one required child is a FrameLayout ad container. The
 * inflate overloads inflate the layout and pass its root to bind. bind returns the binding, or
 * throws a NullPointerException naming ad_container_view when that view is absent.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.xpopup_making that its callers use.
 */
public final class XpopupMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ad_container_view, the same id ActivityHotSplashAdBinding uses for its ad
   * container.
   */
  @NonNull
  public final FrameLayout adContainer;

  private XpopupMakingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. When it is true, addView below attaches the root
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.xpopup_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMakingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new XpopupMakingBinding((ConstraintLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
