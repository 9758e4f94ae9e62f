/*
 * Wraps an inflated activity_remake_wall_pager layout in an object that holds its LinearLayout
 * root, one AppCompatImageView and two AppCompatTextViews. Both inflate overloads lead into bind.
 * bind resolves each child by id and builds the instance through the private constructor, so every
 * instance has all three children present. Callers get an instance only through inflate or bind
 * and then read the public final fields. Nothing in the class changes after construction.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/** View holder for activity_remake_wall_pager: cover, state text and the remake button. */
public final class ActivityRemakeWallPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView remakeWallPager;

  private ActivityRemakeWallPagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView remakeWallPager) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTips = tvTips;
    this.remakeWallPager = remakeWallPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemakeWallPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemakeWallPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent is used only to build layout parameters.
    // Attaching happens separately below, so attachToParent true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_remake_wall_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemakeWallPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if iv_cover resolves but tv_tips does not, the exception names tv_tips and
    // remake_wall_pager is never searched.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.remake_wall_pager;
      AppCompatTextView remakeWallPager = ViewBindings.findChildViewById(rootView, id);
      if (remakeWallPager == null) {
        break missingId;
      }
      // The cast needs the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityRemakeWallPagerBinding((LinearLayout) rootView, ivCover, tvTips, remakeWallPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
