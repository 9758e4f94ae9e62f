/*
 * Binds the home scanner layout, R.layout.fragment_home_scanner, to typed references. These cover
 * a banner, a header ConstraintLayout, two image views, two RecyclerViews, a nested scroll view,
 * two text views and a plain divider View. inflate creates the tree and bind resolves all ten
 * children in a fixed order. The result is a binding whose fields are never null, or an exception
 * naming the first id that did not resolve. Nothing here sets adapters, banner data or listeners;
 * the binding only holds the views for the caller to configure.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;
import com.youth.banner.Banner;

import me.charity.core.frame.XNestedScrollView;

/**
 * Fields are final and come only from the constructor, so each one refers to a view inside the
 * tree returned by getRoot.
 */
public final class FragmentHomeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerViewPager;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtMoreTool;

  @NonNull
  public final AppCompatTextView txtTitleTool;

  /**
   * viewLine is typed as a plain View, so a view of any class with the view_line id satisfies its
   * lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor does no checking; going through bind guarantees every argument is a view found
   * in rootView.
   */
  public FragmentHomeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerViewPager, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivTopLeft, @NonNull ImageView ivVip, @NonNull RecyclerView rvFeature,
      @NonNull RecyclerView rvRecommend, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView txtMoreTool, @NonNull AppCompatTextView txtTitleTool,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.consTop = consTop;
    this.ivTopLeft = ivTopLeft;
    this.ivVip = ivVip;
    this.rvFeature = rvFeature;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.txtMoreTool = txtMoreTool;
    this.txtTitleTool = txtTitleTool;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout params. The
    // root is then added only if attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScannerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    // The labeled block turns any missing view into a single exit point: a break skips the
    // constructor call and goes straight to building the error.
    missingId: {
      id = R.id.banner_view_pager;
      // findChildViewById is generic, so the view it returns is cast to the declared type on
      // assignment. If the view with this id has another class, a ClassCastException arises here
      // instead of the missing-view error.
      Banner bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scrollView is an XNestedScrollView from the shared frame library; it is found by id like
      // the other views, and the binding adds no scrolling behaviour.
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_more_tool;
      AppCompatTextView txtMoreTool = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTool == null) {
        break missingId;
      }

      id = R.id.txt_title_tool;
      AppCompatTextView txtTitleTool = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTool == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; consTop is a separate
      // ConstraintLayout found among the root's children.
      return new FragmentHomeScannerBinding((ConstraintLayout) rootView, bannerViewPager,
          consTop, ivTopLeft, ivVip, rvFeature, rvRecommend, scrollView, txtMoreTool, txtTitleTool,
          viewLine);
    }
    // Example: if only view_line is missing, nine lookups succeed, id holds R.id.view_line on the
    // tenth, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
