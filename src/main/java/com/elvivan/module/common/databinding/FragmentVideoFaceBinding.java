/*
 * Inflates or wraps the fragment_video_face layout and keeps final references to its
 * CoordinatorLayout root, a SlidingTabExLayout, an XRecyclerView, an AppCompatImageView and a
 * ViewPager2. Both inflate overloads inflate detached, attach only if asked and then call bind.
 * bind resolves the four children in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

import me.charity.core.frame.XRecyclerView;
import me.charity.core.frame.tablayout.SlidingTabExLayout;

public final class FragmentVideoFaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final SlidingTabExLayout slidingTabLayout;

  @NonNull
  public final XRecyclerView specialRecyclerView;

  @NonNull
  public final AppCompatImageView tabMoreImage;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoFaceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull SlidingTabExLayout slidingTabLayout, @NonNull XRecyclerView specialRecyclerView,
      @NonNull AppCompatImageView tabMoreImage, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.specialRecyclerView = specialRecyclerView;
    this.tabMoreImage = tabMoreImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVideoFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached gives the root layout params suited to it. The
    // attach step that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFaceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break id names the child that was missing, and
    // the message resolves it with getResourceName.
    missingId: {
      id = R.id.sliding_tab_layout;
      SlidingTabExLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.special_recycler_view;
      XRecyclerView specialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_more;
      AppCompatImageView tabMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (tabMoreImage == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all children
      // were found.
      return new FragmentVideoFaceBinding((CoordinatorLayout) rootView, slidingTabLayout,
          specialRecyclerView, tabMoreImage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
