/*
 * Binds activity_reloading_video_save_success: a LinearLayout root exposing an ImageView, two
 * TextViews, a VideoView and a RecyclerView. The inflate overloads create the tree and pass its
 * root to bind. bind checks page_finish, video_save_success, back_home, video_player and
 * recycler_view in that order and throws a NullPointerException naming the first id it cannot
 * find.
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
 * Binding for activity_reloading_video_save_success, the saved face video screen. Every field is looked up once in bind and is never null.
 */
public final class ActivityReloadingVideoSaveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.ImageView pageFinish;

  @NonNull
  public final android.widget.TextView videoSaveSuccess;

  @NonNull
  public final android.widget.TextView backHome;

  @NonNull
  public final android.widget.VideoView videoPlayer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind after all five views were located.
   */
  private ActivityReloadingVideoSaveSuccessBinding(@NonNull LinearLayout root, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.TextView videoSaveSuccess, @NonNull android.widget.TextView backHome, @NonNull android.widget.VideoView videoPlayer, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.videoSaveSuccess = videoSaveSuccess;
    this.backHome = backHome;
    this.videoPlayer = videoPlayer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. parent is used only to
    // build layout params.
    View root = inflater.inflate(R.layout.activity_reloading_video_save_success, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding bind(@NonNull View view) {
    // Assigned on every break path before leaving the block, so it is always set when read
    // afterwards. With back_home and recycler_view both absent, back_home is reported since it is
    // checked earlier.
    int missingId;
    lookup: {
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.TextView videoSaveSuccess = ViewBindings.findChildViewById(view, R.id.video_save_success);
      if (videoSaveSuccess == null) {
        missingId = R.id.video_save_success;
        break lookup;
      }
      android.widget.TextView backHome = ViewBindings.findChildViewById(view, R.id.back_home);
      if (backHome == null) {
        missingId = R.id.back_home;
        break lookup;
      }
      android.widget.VideoView videoPlayer = ViewBindings.findChildViewById(view, R.id.video_player);
      if (videoPlayer == null) {
        missingId = R.id.video_player;
        break lookup;
      }
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView == null) {
        missingId = R.id.recycler_view;
        break lookup;
      }
      // Requires the passed view to be a LinearLayout, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ActivityReloadingVideoSaveSuccessBinding((LinearLayout) view, pageFinish, videoSaveSuccess, backHome, videoPlayer, recyclerView);
    }
    // Maps the missing id to its resource name for the exception text.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
