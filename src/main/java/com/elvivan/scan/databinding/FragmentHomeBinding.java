/*
 * Binds the thirteen required child views of the fragment_home layout, including a BannerViewPager
 * and two RecyclerViews, to final fields under a ConstraintLayout root. Both inflate overloads
 * inflate the layout detached, attach it with addView only when asked, and then call bind. bind
 * resolves the ids in field order, from banner_view_pager to tv_name. It stops at the first one
 * not found and throws an exception with that id's resource name. A returned instance therefore
 * has every field set, and no field changes after construction.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Can only be obtained through bind, which guarantees all thirteen view fields are non-null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type before the constructor
   * stores it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ConstraintLayout consCategory;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivScanCount;

  @NonNull
  public final ImageView ivScanMeasure;

  @NonNull
  public final ImageView ivScanMeasurePic;

  @NonNull
  public final ImageView ivScanMeasureSquare;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final TextView tvName;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull ConstraintLayout consCategory,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBg, @NonNull ImageView ivScanCount,
      @NonNull ImageView ivScanMeasure, @NonNull ImageView ivScanMeasurePic,
      @NonNull ImageView ivScanMeasureSquare, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvFeature, @NonNull RecyclerView rvRecommend,
      @NonNull TextView topSearch, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.consCategory = consCategory;
    this.consTop = consTop;
    this.ivBg = ivBg;
    this.ivScanCount = ivScanCount;
    this.ivScanMeasure = ivScanMeasure;
    this.ivScanMeasurePic = ivScanMeasurePic;
    this.ivScanMeasureSquare = ivScanMeasureSquare;
    this.ivVip = ivVip;
    this.rvFeature = rvFeature;
    this.rvRecommend = rvRecommend;
    this.topSearch = topSearch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the value returned here is always the layout root.
    // This lets bind cast it, which would not hold if the parent were returned instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent throws at this addView call, because there is nothing to
    // attach to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Lookups follow the field order, and id is updated before each one, so after a break it
    // identifies exactly which view was missing.
    missingId: {
      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.cons_category;
      ConstraintLayout consCategory = ViewBindings.findChildViewById(rootView, id);
      if (consCategory == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_scan_count;
      ImageView ivScanCount = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCount == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure;
      ImageView ivScanMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasure == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure_pic;
      ImageView ivScanMeasurePic = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasurePic == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure_square;
      ImageView ivScanMeasureSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasureSquare == null) {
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

      id = R.id.top_search;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerViewPager, consCategory,
          consTop, ivBg, ivScanCount, ivScanMeasure, ivScanMeasurePic, ivScanMeasureSquare, ivVip,
          rvFeature, rvRecommend, topSearch, tvName);
    }
    // For example, if banner_view_pager through iv_scan_measure_square resolve but iv_vip does
    // not, id is R.id.iv_vip here, and the message reads "Missing required view with ID: "
    // followed by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
