/*
 * Binds the activity_reloading_entrance layout: a ConstraintLayout root with three image tabs, a
 * title area with its own image, and a ViewPager2. inflate builds the view tree and passes it to
 * bind. bind finds the six children by id in a fixed order and builds the holder only when all six
 * exist; otherwise it throws with the first id it failed to find, so every field can be used
 * without null checks.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

/**
 * Each public field refers to a view inside the tree returned by getRoot; the class holds no state
 * beyond these references.
 */
public final class ActivityReloadingEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabPictureFace;

  @NonNull
  public final AppCompatImageView tabPictureSinging;

  @NonNull
  public final AppCompatImageView tabVideoFace;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLayoutImage;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reached only from bind, after every argument was found; it copies them into the final fields
   * with no checks.
   */
  private ActivityReloadingEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabPictureFace, @NonNull AppCompatImageView tabPictureSinging,
      @NonNull AppCompatImageView tabVideoFace, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatImageView titleLayoutImage, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabPictureFace = tabPictureFace;
    this.tabPictureSinging = tabPictureSinging;
    this.tabVideoFace = tabVideoFace;
    this.titleLayout = titleLayout;
    this.titleLayoutImage = titleLayoutImage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so the tree is complete before it
    // joins parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reloading_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The three tab images are looked up first, so when several views are absent, a tab id is
      // reported before title_layout or view_pager2.
      id = R.id.tab_picture_face;
      AppCompatImageView tabPictureFace = ViewBindings.findChildViewById(rootView, id);
      if (tabPictureFace == null) {
        break missingId;
      }

      id = R.id.tab_picture_singing;
      AppCompatImageView tabPictureSinging = ViewBindings.findChildViewById(rootView, id);
      if (tabPictureSinging == null) {
        break missingId;
      }

      id = R.id.tab_video_face;
      AppCompatImageView tabVideoFace = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoFace == null) {
        break missingId;
      }

      // title_layout is looked up on its own; title_layout_image is then searched under rootView,
      // not under it, so the image is found wherever it is nested.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_image;
      AppCompatImageView titleLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutImage == null) {
        break missingId;
      }

      // Example: if only view_pager2 is absent, the first five lookups pass, id is left at
      // R.id.view_pager2, and the message names view_pager2.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast of rootView needs the layout's root to be a ConstraintLayout; any other root
      // class throws ClassCastException here, after every lookup has succeeded.
      return new ActivityReloadingEntranceBinding((ConstraintLayout) rootView, tabPictureFace,
          tabPictureSinging, tabVideoFace, titleLayout, titleLayoutImage, viewPager2);
    }
    // Only reached through a break, so id always holds the first absent view's id when its name is
    // fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
