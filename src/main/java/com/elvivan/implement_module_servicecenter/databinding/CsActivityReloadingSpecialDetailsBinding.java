/*
 * Binding for the reloading special-details screen, rooted in a CoordinatorLayout. Its children
 * are a SmartRefreshLayout, a collapsing toolbar layout, a cover image, a Toolbar, a TitleBar and
 * a RecyclerView, with the fields named skipSplash, specialCover, lastBackPressTime and canExit as
 * they stand. inflate reads cs_activity_reloading_special_details without attaching, attaches only
 * on request, and binds. bind looks up the six children in declaration order and returns a binding
 * only when all were found.
 */
package com.elvivan.implement_module_servicecenter.databinding;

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
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.widget.XCollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CsActivityReloadingSpecialDetailsBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a
   * CoordinatorLayout, and getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final XCollapsingToolbarLayout skipSplash;

  @NonNull
  public final AppCompatImageView specialCover;

  @NonNull
  public final Toolbar lastBackPressTime;

  @NonNull
  public final TitleBar canExit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is bind, which supplies all seven views non-null.
   */
  private CsActivityReloadingSpecialDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull XCollapsingToolbarLayout skipSplash, @NonNull AppCompatImageView specialCover, @NonNull Toolbar lastBackPressTime, @NonNull TitleBar canExit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.skipSplash = skipSplash;
    this.specialCover = specialCover;
    this.lastBackPressTime = lastBackPressTime;
    this.canExit = canExit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and does not attach; the caller adds getRoot to its window or hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityReloadingSpecialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_activity_reloading_special_details, parent, false);
    // Requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityReloadingSpecialDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing child. For
    // example, it names special_cover when the refresh and collapsing layouts exist but the cover
    // does not.
    int id;
    missingId:
    {
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.skip_splash;
      // The lookup is typed, so a view with this id of a different class fails with
      // ClassCastException instead of the missing-id message.
      XCollapsingToolbarLayout skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.special_cover;
      AppCompatImageView specialCover = ViewBindings.findChildViewById(rootView, id);
      if (specialCover == null) {
        break missingId;
      }

      id = R.id.last_back_press_time;
      Toolbar lastBackPressTime = ViewBindings.findChildViewById(rootView, id);
      if (lastBackPressTime == null) {
        break missingId;
      }

      id = R.id.can_exit;
      TitleBar canExit = ViewBindings.findChildViewById(rootView, id);
      if (canExit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CsActivityReloadingSpecialDetailsBinding((CoordinatorLayout) rootView, smartRefreshLayout, skipSplash, specialCover, lastBackPressTime, canExit, recyclerView);
    }
    // getResourceName gives the id in package:type/entry form, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
