/*
 * Wraps activity_wall_pager_manage, whose root is a SmartRefreshLayout that holds an
 * XRecyclerView. bind looks up only the XRecyclerView. The root is taken as it is and stored
 * twice: once as the private root that getRoot returns and once as the public smartRefreshLayout
 * field.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

/** View holder for activity_wall_pager_manage; smartRefreshLayout is the root. */
public final class ActivityWallPagerManageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityWallPagerManageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPagerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the SmartRefreshLayout root itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wall_pager_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPagerManageBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_view;
    XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // There is a single check here, so the message can only name recycler_view.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is passed for both root and smartRefreshLayout, so the two fields are the same
    // object. The cast throws a ClassCastException if the layout root is not a SmartRefreshLayout.
    return new ActivityWallPagerManageBinding((SmartRefreshLayout) rootView, recyclerView, (SmartRefreshLayout) rootView);
  }
}
