/*
 * View binding for the activity_count_model_list layout, which holds a SlidingTabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate() builds the tree and calls bind(). bind()
 * finds both views by id, or throws a NullPointerException naming the first one missing.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.autocount.R;

import me.charity.core.frame.tablayout.SlidingTabLayout;

public final class ActivityCountModelListBinding implements ViewBinding {
  /**
   * bind() casts the given root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCountModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and the root is added
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_count_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountModelListBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      // The field is named slidingTabLayout, but it is looked up by the id mSlidingTabLayout.
      id = R.id.mSlidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // Like the tab layout, this field's name differs from its id, mViewPager2.
      id = R.id.mViewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCountModelListBinding((ConstraintLayout) rootView, slidingTabLayout,
          viewPager);
    }
    // id still holds the id of the lookup that failed; for example, if only the pager is absent,
    // the message names mViewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
