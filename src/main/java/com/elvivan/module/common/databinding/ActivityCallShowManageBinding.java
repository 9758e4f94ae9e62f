/*
 * Binds a layout whose root is the only view it exposes. bind casts the root to FrameLayout and
 * passes it as both rootView and container, with no child lookup.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

/** View holder for activity_call_show_manage; the root FrameLayout (id container) hosts the list fragment. */
public final class ActivityCallShowManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityCallShowManageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallShowManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallShowManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is always the inflated view; addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_show_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallShowManageBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityCallShowManageBinding(container, container);
  }
}
