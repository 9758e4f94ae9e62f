/*
 * Binds activity_reloading_preview: a FrameLayout root with one ViewPager2 child. With a single
 * required child, bind needs no labeled block. It checks the one lookup and throws at once if the
 * view is absent, so a returned binding always has a non-null viewPager.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

/**
 * Binding for activity_reloading_preview. The field is named viewPager, its id is view_pager2.
 */
public final class ActivityReloadingPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only place an instance is made.
   */
  private ActivityReloadingPreviewBinding(@NonNull FrameLayout root, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_reloading_preview, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingPreviewBinding bind(@NonNull View view) {
    // Searches under the passed view for view_pager2. The result is null when no such child
    // exists.
    ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager2);
    if (viewPager == null) {
      String resourceName = view.getResources().getResourceName(R.id.view_pager2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Requires the passed view itself to be a FrameLayout, otherwise the cast throws
    // ClassCastException.
    return new ActivityReloadingPreviewBinding((FrameLayout) view, viewPager);
  }
}
