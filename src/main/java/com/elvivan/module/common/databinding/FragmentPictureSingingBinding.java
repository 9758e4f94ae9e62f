/*
 * Inflates or wraps the fragment_picture_singing layout, with a CoordinatorLayout root and four
 * required children: a SlidingTabExLayout, an XRecyclerView, an AppCompatImageView and a
 * ViewPager2. The two inflate overloads build the view tree and hand it to bind, and bind can also
 * be used on a tree inflated elsewhere. A binding is only returned once every child is found, so
 * none of its fields is null.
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

public final class FragmentPictureSingingBinding implements ViewBinding {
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

  private FragmentPictureSingingBinding(@NonNull CoordinatorLayout rootLayout,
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
  public static FragmentPictureSingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureSingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. addView below attaches on
    // request, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_picture_singing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureSingingBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so whichever child is missing first is the one
    // reported. If sliding_tab_layout and view_pager2 are both absent, only sliding_tab_layout
    // appears in the message.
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

      // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout,
      // even when all four children were found.
      return new FragmentPictureSingingBinding((CoordinatorLayout) rootView, slidingTabLayout,
          specialRecyclerView, tabMoreImage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
