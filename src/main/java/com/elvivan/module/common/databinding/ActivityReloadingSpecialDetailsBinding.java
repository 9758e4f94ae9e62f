/*
 * Binds activity_reloading_special_details: a CoordinatorLayout root and six typed children,
 * namely a collapsing toolbar layout, a cover image, a Toolbar, a TitleBar, a SmartRefreshLayout
 * and a RecyclerView. The inflate overloads create the tree and hand its root to bind. bind
 * resolves the six ids in field order. It returns a fully populated instance, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.widget.XCollapsingToolbarLayout;
import com.elvivan.module.common.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_reloading_special_details, the special-collection detail screen. topBar is
 * the pinned toolbar (id toolbar) that holds titleBar. Every field is never null.
 */
public final class ActivityReloadingSpecialDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView specialCover;

  @NonNull
  public final Toolbar topBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance only comes from bind after all six views were found.
   */
  private ActivityReloadingSpecialDetailsBinding(@NonNull CoordinatorLayout root,
      @NonNull XCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatImageView specialCover, @NonNull Toolbar topBar,
      @NonNull TitleBar titleBar, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.specialCover = specialCover;
    this.topBar = topBar;
    this.titleBar = titleBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root that bind can cast to
    // CoordinatorLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reloading_special_details, parent, false);
    // When true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingSpecialDetailsBinding bind(@NonNull View view) {
    // Set only right before a break, which is the only way to reach the code after the block, so
    // it always has a value when read there.
    int missingId;
    lookup: {
      // The order of these checks decides which id is reported when several are absent. With both
      // special_cover and recycler_view missing, the message names special_cover.
      XCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        missingId = R.id.collapsing_toolbar_layout;
        break lookup;
      }
      AppCompatImageView specialCover = ViewBindings.findChildViewById(view, R.id.special_cover);
      if (specialCover == null) {
        missingId = R.id.special_cover;
        break lookup;
      }
      Toolbar topBar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (topBar == null) {
        missingId = R.id.toolbar;
        break lookup;
      }
      // Searched from the root like the other views, not from topBar, so it is found anywhere
      // under the root.
      TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
      if (titleBar == null) {
        missingId = R.id.title_bar;
        break lookup;
      }
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        missingId = R.id.smart_refresh_layout;
        break lookup;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView == null) {
        missingId = R.id.recycler_view;
        break lookup;
      }
      // Reached only after every lookup succeeded. The passed view must be a CoordinatorLayout or
      // the cast throws ClassCastException.
      return new ActivityReloadingSpecialDetailsBinding((CoordinatorLayout) view,
          collapsingToolbarLayout, specialCover, topBar, titleBar, smartRefreshLayout, recyclerView);
    }
    // Turns the missing numeric id into its resource name so the exception text is readable.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
