/*
 * Inflates or wraps the fragment_picture_face layout and exposes its CoordinatorLayout root plus
 * four required children as final fields: slidingTabLayout, specialRecyclerView, tabMoreImage and
 * viewPager. Both inflate overloads delegate to bind after inflating, and bind either returns a
 * binding with every field set or throws. Lookups run in the order of the fields, and the first id
 * that finds no view is the one named in the NullPointerException message.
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

public final class FragmentPictureFaceBinding implements ViewBinding {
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

  private FragmentPictureFaceBinding(@NonNull CoordinatorLayout rootLayout,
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
  public static FragmentPictureFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater. When the caller asks to attach,
    // addView does it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past this block with id set to that view. For example, a missing
    // tab_more skips the view_pager2 lookup and reports tab_more.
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

      return new FragmentPictureFaceBinding((CoordinatorLayout) rootView, slidingTabLayout,
          specialRecyclerView, tabMoreImage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
