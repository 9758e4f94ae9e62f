/*
 * Binds activity_set_wall_pager_success: a FrameLayout root with the lib_common_new VideoView, an
 * ImageView pageFinish, and the TextViews backHome and startWallPagerManage. inflate produces the
 * detached tree, can add it to a parent, and passes it to bind. bind resolves the four children in
 * order and either builds the holder or throws for the first absent id.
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

import com.elvivan.module.common.R;

/**
 * Binding for activity_set_wall_pager_success. videoView is the view with id wall_pager_video_player. Every field is never null.
 */
public final class ActivitySetWallPagerSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This field is read from id wall_pager_video_player. The view there must be this library
   * VideoView type, or the lookup in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final com.elvivan.lib_common_new.widget.video.VideoView videoView;

  @NonNull
  public final android.widget.ImageView pageFinish;

  @NonNull
  public final android.widget.TextView backHome;

  @NonNull
  public final android.widget.TextView startWallPagerManage;

  private ActivitySetWallPagerSuccessBinding(@NonNull FrameLayout root, @NonNull com.elvivan.lib_common_new.widget.video.VideoView videoView, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.TextView backHome, @NonNull android.widget.TextView startWallPagerManage) {
    this.root = root;
    this.videoView = videoView;
    this.pageFinish = pageFinish;
    this.backHome = backHome;
    this.startWallPagerManage = startWallPagerManage;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root, so the cast in bind works.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_wall_pager_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding bind(@NonNull View view) {
    int missingId;
    // The checks run in the order video player, page_finish, back_home, start_wall_pager_manage.
    // If only start_wall_pager_manage is absent, the three earlier views are found and the message
    // names start_wall_pager_manage.
    lookup: {
      com.elvivan.lib_common_new.widget.video.VideoView videoView = ViewBindings.findChildViewById(view, R.id.wall_pager_video_player);
      if (videoView == null) {
        missingId = R.id.wall_pager_video_player;
        break lookup;
      }
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.TextView backHome = ViewBindings.findChildViewById(view, R.id.back_home);
      if (backHome == null) {
        missingId = R.id.back_home;
        break lookup;
      }
      android.widget.TextView startWallPagerManage = ViewBindings.findChildViewById(view, R.id.start_wall_pager_manage);
      if (startWallPagerManage == null) {
        missingId = R.id.start_wall_pager_manage;
        break lookup;
      }
      // The cast needs the root passed to bind to be a FrameLayout.
      return new ActivitySetWallPagerSuccessBinding((FrameLayout) view, videoView, pageFinish, backHome, startWallPagerManage);
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
