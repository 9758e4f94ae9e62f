/*
 * Binds the cs_fragment_home layout, whose ConstraintLayout root holds a RecyclerView and a
 * BannerViewPager, to two public fields. inflate builds the tree and hands it to bind; bind can
 * also wrap a tree built elsewhere, and throws if either child is absent.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_servicecenter.R;
import com.zhpan.bannerview.BannerViewPager;

public final class CsFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView functionRecyclerView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  private CsFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView functionRecyclerView, @NonNull BannerViewPager bannerViewPager) {
    this.rootView = rootView;
    this.functionRecyclerView = functionRecyclerView;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is left to the check below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.cs_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentHomeBinding bind(@NonNull View rootView) {
    // Labelled block: a null lookup jumps past the constructor call to the error path, with id
    // still set to the view that was missing.
    int id;
    missingId:
    {
      id = R.id.function_recycler_view;
      RecyclerView functionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (functionRecyclerView == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsFragmentHomeBinding((ConstraintLayout) rootView, functionRecyclerView, bannerViewPager);
    }
    // Example: a layout without banner_view_pager leaves id at R.id.banner_view_pager, and the
    // message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
