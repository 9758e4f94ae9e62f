/*
 * Resolves the three required children of activity_identify_result, iv_photo, tv_state and
 * view_pager, into final fields under a LinearLayout root. inflate builds the tree and calls bind.
 * bind checks the ids in that order and throws NullPointerException naming the first one with no
 * view, so it never returns a partial binding.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_identify_result: the photo, the state line and the pages of results.
 */
public final class ActivityIdentifyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvState;

  /**
   * Must be a ViewPager2 or a subclass, since the assignment in bind casts to that type; no
   * adapter or page is set on it here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIdentifyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvState, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvState = tvState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from it; attaching, if
    // asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_identify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIdentifyResultBinding((LinearLayout) rootView, ivPhoto, tvState, viewPager);
    }
    // For example, a layout holding iv_photo and view_pager but no tv_state fails here with the
    // name of tv_state, and view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
