/*
 * View binding for the video layout. inflate builds the view tree and passes its root to bind,
 * which finds the container, the thumbnail image and the video player by id and wraps them
 * together with the root. If a lookup finds nothing, bind ends with a NullPointerException that
 * names that id, so a layout missing any of the three views fails at binding time rather than on
 * later use.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common_new.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds typed references to the views of R.layout.cs_base_video_view that its callers use.
 */
public final class CsBaseVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private CsBaseVideoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull AppCompatImageView thumbImage, @NonNull TXCloudVideoView videoPlayer) {
    this.rootView = rootView;
    this.container = container;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsBaseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsBaseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. The
    // attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cs_base_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsBaseVideoViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.video_player;
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so binding a root of another type throws
      // ClassCastException.
      return new CsBaseVideoViewBinding((FrameLayout) rootView, container, thumbImage, videoPlayer);
    }
    // id still holds the id whose lookup failed, because each step sets it before searching.
    // getResourceName returns it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
