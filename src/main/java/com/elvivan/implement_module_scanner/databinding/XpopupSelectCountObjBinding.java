/*
 * Holds five child views of the xpopup_select_count_obj layout under a ConstraintLayout root: a
 * ViewPager2, a SlidingTabLayout, a TextView and two plain views. The inflate overloads inflate
 * that layout and hand its root to bind. bind finds the five views in the order view_pager2,
 * confirm_view, close_view, feedback_view, tab_layout, and builds the holder only when all are
 * present. A missing ID stops bind with a NullPointerException that names it.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/xpopup_select_count_obj.xml. */
public final class XpopupSelectCountObjBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;
  @NonNull
  public final android.widget.TextView confirmView;
  @NonNull
  public final android.view.View closeView;
  @NonNull
  public final android.view.View feedbackView;
  /**
   * tabLayout is a SlidingTabLayout from me.charity.core; the lookup result is cast to that class,
   * so a view of another class under tab_layout fails with a ClassCastException.
   */
  @NonNull
  public final me.charity.core.frame.tablayout.SlidingTabLayout tabLayout;

  private XpopupSelectCountObjBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager2, @NonNull android.widget.TextView confirmView, @NonNull android.view.View closeView, @NonNull android.view.View feedbackView, @NonNull me.charity.core.frame.tablayout.SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.confirmView = confirmView;
    this.closeView = closeView;
    this.feedbackView = feedbackView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectCountObjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectCountObjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent serves only to give the root its layout
    // parameters, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.xpopup_select_count_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectCountObjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager2;
      androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }
      id = R.id.confirm_view;
      android.widget.TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }
      id = R.id.close_view;
      android.view.View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.feedback_view;
      android.view.View feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }
      // tab_layout is looked up last, so it is reported missing only if the four views before it
      // were all found.
      id = R.id.tab_layout;
      me.charity.core.frame.tablayout.SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      return new XpopupSelectCountObjBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewPager2, confirmView, closeView, feedbackView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
