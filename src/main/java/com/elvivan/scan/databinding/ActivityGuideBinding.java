/*
 * Wraps the guide layout, whose only required child is the ViewPager2 with id view_pager2.
 * Inflating never attaches through the inflater; when attaching is asked for, it is an addView on
 * the given parent. bind either returns the binding or throws naming the missing id.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_guide that its callers use.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // There is only one lookup, so a failed bind here always reports view_pager2.
      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
