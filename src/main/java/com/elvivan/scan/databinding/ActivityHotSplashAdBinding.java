/*
 * Wraps the hot-start splash-ad layout: a FrameLayout ad container, a ConstraintLayout ad area and
 * a VideoView. The inflate overloads delegate to bind, which checks those three ids in order. It
 * either returns the binding with the root cast to ConstraintLayout or throws a
 * NullPointerException naming the first id not found.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_hot_splash_ad that its callers use.
 */
public final class ActivityHotSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ad_container_view rather than an id matching the field name;
   * XpopupMakingBinding binds the same id.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityHotSplashAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull ConstraintLayout adLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSplashAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // video_player is the same id that ActivityEffectPictureVideoBinding binds to its VideoView.
      id = R.id.video_player;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityHotSplashAdBinding((ConstraintLayout) rootView, adContainer, adLayout, videoView);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
