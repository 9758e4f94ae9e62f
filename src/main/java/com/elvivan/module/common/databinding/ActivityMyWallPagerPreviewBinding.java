/*
 * Binds the activity_my_wall_pager_preview layout: a ConstraintLayout root holding date and time
 * text views, a close image, two action text views and a VideoView. inflate builds the tree and
 * passes it to bind. bind resolves the six children in a fixed order, constructs the holder only
 * when every one is found, and otherwise throws a NullPointerException naming the first id it
 * could not find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.lib_common_new.widget.video.VideoView;

public final class ActivityMyWallPagerPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mobileDate;

  @NonNull
  public final AppCompatTextView mobileTime;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView remake;

  @NonNull
  public final AppCompatTextView setWallPager;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Keeps the six children and the root exactly as bind passed them; the fields stay non-null
   * because bind checked each before this call.
   */
  private ActivityMyWallPagerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mobileDate, @NonNull AppCompatTextView mobileTime,
      @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView remake,
      @NonNull AppCompatTextView setWallPager, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.mobileDate = mobileDate;
    this.mobileTime = mobileTime;
    this.pageFinish = pageFinish;
    this.remake = remake;
    this.setWallPager = setWallPager;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only gives the root fitting layout params. Adding to parent is done by hand
    // below, and only when attachToParent is true, so a null parent is fine only when it is false.
    View root = inflater.inflate(R.layout.activity_my_wall_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Assigning id first is what lets the code after the block report this view if the lookup
      // returns null.
      id = R.id.mobile_date;
      AppCompatTextView mobileDate = ViewBindings.findChildViewById(rootView, id);
      if (mobileDate == null) {
        break missingId;
      }

      // Example: with mobile_date present and mobile_time absent, the break leaves id at
      // R.id.mobile_time, and the thrown message names mobile_time.
      id = R.id.mobile_time;
      AppCompatTextView mobileTime = ViewBindings.findChildViewById(rootView, id);
      if (mobileTime == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.remake;
      AppCompatTextView remake = ViewBindings.findChildViewById(rootView, id);
      if (remake == null) {
        break missingId;
      }

      // Each lookup searches every view below rootView, so set_wall_pager may be nested at any
      // depth; the root itself is not checked against the id.
      id = R.id.set_wall_pager;
      AppCompatTextView setWallPager = ViewBindings.findChildViewById(rootView, id);
      if (setWallPager == null) {
        break missingId;
      }

      // The result must be the VideoView type imported above or a subclass of it, or the
      // assignment throws ClassCastException.
      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the layout's root to be a
      // ConstraintLayout, and the argument order must match the constructor's.
      return new ActivityMyWallPagerPreviewBinding((ConstraintLayout) rootView, mobileDate,
          mobileTime, pageFinish, remake, setWallPager, videoPlayer);
    }
    // getResourceName maps the int id to its package:type/entry name, so the exception text
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
