/*
 * Collects the views of the cs_fragment_sence_tab_sub layout: a search view and its image, a
 * BannerViewPager, a ConstraintLayout collection area with a "more" text and its own list, a
 * CSGradientTabView with a tab-more image, and a ViewPager2, all under a ConstraintLayout root.
 * bind looks up nine children in a fixed order and throws on the first one it cannot find, so the
 * layout must contain every id for any binding to be built. Both inflate methods finish in bind.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.widget.CSGradientTabView;
import com.zhpan.bannerview.BannerViewPager;

public final class CsFragmentSenceTabSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the search_view id satisfies the lookup.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final AppCompatImageView ivSearchClicked;

  @NonNull
  public final BannerViewPager bannerViewPager;

  /**
   * A nested ConstraintLayout; collectionMore and rvCollection may sit inside it, since lookups
   * search the whole subtree.
   */
  @NonNull
  public final ConstraintLayout layoutCollection;

  @NonNull
  public final AppCompatTextView collectionMore;

  @NonNull
  public final RecyclerView rvCollection;

  /**
   * The view with id back_press_enabled must be a CSGradientTabView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CSGradientTabView backPressEnabled;

  @NonNull
  public final AppCompatImageView tabMore;

  @NonNull
  public final ViewPager2 viewPager2;

  private CsFragmentSenceTabSubBinding(@NonNull ConstraintLayout rootView, @NonNull View searchView, @NonNull AppCompatImageView ivSearchClicked, @NonNull BannerViewPager bannerViewPager, @NonNull ConstraintLayout layoutCollection, @NonNull AppCompatTextView collectionMore, @NonNull RecyclerView rvCollection, @NonNull CSGradientTabView backPressEnabled, @NonNull AppCompatImageView tabMore, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.ivSearchClicked = ivSearchClicked;
    this.bannerViewPager = bannerViewPager;
    this.layoutCollection = layoutCollection;
    this.collectionMore = collectionMore;
    this.rvCollection = rvCollection;
    this.backPressEnabled = backPressEnabled;
    this.tabMore = tabMore;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False so the layout root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.cs_fragment_sence_tab_sub, parent, false);
    // attachToParent true requires a non-null parent; null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentSenceTabSubBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; after a break it is the id reported in the exception.
    int id;
    missingId:
    {
      // Order decides the message: if both search_view and view_pager2 were absent, search_view is
      // the one reported, because the first null breaks out.
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.iv_search_clicked;
      AppCompatImageView ivSearchClicked = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClicked == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.layout_collection;
      ConstraintLayout layoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.collection_more;
      AppCompatTextView collectionMore = ViewBindings.findChildViewById(rootView, id);
      if (collectionMore == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.back_press_enabled;
      CSGradientTabView backPressEnabled = ViewBindings.findChildViewById(rootView, id);
      if (backPressEnabled == null) {
        break missingId;
      }

      id = R.id.tab_more;
      AppCompatImageView tabMore = ViewBindings.findChildViewById(rootView, id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new CsFragmentSenceTabSubBinding((ConstraintLayout) rootView, searchView, ivSearchClicked, bannerViewPager, layoutCollection, collectionMore, rvCollection, backPressEnabled, tabMore, viewPager2);
    }
    // Resource name in package:type/entry form, for example ending in id/tab_more when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
