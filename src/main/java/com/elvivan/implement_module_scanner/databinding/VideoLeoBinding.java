/*
 * Binds the video_leo layout to typed fields: a ConstraintLayout root with a TXCloudVideoView
 * player, an AppCompatImageView thumbnail and a plain background View. Both inflate overloads end
 * in bind, which looks up video_player, thumb_image and background in that order and throws naming
 * the first one missing.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for video_leo.
 */
public final class VideoLeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TXCloudVideoView from the imported player library, so a different view class at
   * video_player makes bind throw ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoPlayer;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final View background;

  private VideoLeoBinding(@NonNull ConstraintLayout rootView, @NonNull TXCloudVideoView videoPlayer, @NonNull AppCompatImageView thumbImage, @NonNull View background) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.thumbImage = thumbImage;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, leaving the attach decision to the next step, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_leo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLeoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_player;
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // This view is required like the others; a missing background id ends the chain here after
      // both earlier lookups pass.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new VideoLeoBinding((ConstraintLayout) rootView, videoPlayer, thumbImage, background);
    }
    // If thumb_image is missing, for example, the player lookup has already succeeded and id holds
    // R.id.thumb_image here. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
