/*
 * Binds activity_reloading_video_make_success: a LinearLayout root with an ImageView, a VideoView
 * and three TextViews as typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind looks up page_finish, video_player, set_call_show, set_wall_pager and save_video in
 * that order and stops at the first one absent, throwing a NullPointerException that names it.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * Binding for activity_reloading_video_make_success, the made face video screen. Every field is looked up once in bind and is never null.
 */
public final class ActivityReloadingVideoMakeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.ImageView pageFinish;

  @NonNull
  public final android.widget.VideoView videoPlayer;

  @NonNull
  public final android.widget.TextView setCallShow;

  @NonNull
  public final android.widget.TextView setWallPager;

  @NonNull
  public final android.widget.TextView saveVideo;

  /**
   * Private, so instances come only from bind with every view already checked.
   */
  private ActivityReloadingVideoMakeSuccessBinding(@NonNull LinearLayout root, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.VideoView videoPlayer, @NonNull android.widget.TextView setCallShow, @NonNull android.widget.TextView setWallPager, @NonNull android.widget.TextView saveVideo) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.videoPlayer = videoPlayer;
    this.setCallShow = setCallShow;
    this.setWallPager = setWallPager;
    this.saveVideo = saveVideo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is what gets bound even when parent is supplied
    // for layout params.
    View root = inflater.inflate(R.layout.activity_reloading_video_make_success, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding bind(@NonNull View view) {
    // Written just before each break, so it is always assigned when the code after the block reads
    // it. If video_player and save_video were both missing, video_player would be named because it
    // is checked first.
    int missingId;
    lookup: {
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.VideoView videoPlayer = ViewBindings.findChildViewById(view, R.id.video_player);
      if (videoPlayer == null) {
        missingId = R.id.video_player;
        break lookup;
      }
      android.widget.TextView setCallShow = ViewBindings.findChildViewById(view, R.id.set_call_show);
      if (setCallShow == null) {
        missingId = R.id.set_call_show;
        break lookup;
      }
      android.widget.TextView setWallPager = ViewBindings.findChildViewById(view, R.id.set_wall_pager);
      if (setWallPager == null) {
        missingId = R.id.set_wall_pager;
        break lookup;
      }
      android.widget.TextView saveVideo = ViewBindings.findChildViewById(view, R.id.save_video);
      if (saveVideo == null) {
        missingId = R.id.save_video;
        break lookup;
      }
      // All five lookups succeeded. A root that is not a LinearLayout would make this cast throw
      // ClassCastException.
      return new ActivityReloadingVideoMakeSuccessBinding((LinearLayout) view, pageFinish, videoPlayer, setCallShow, setWallPager, saveVideo);
    }
    // getResourceName converts the failing id into a name for the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
