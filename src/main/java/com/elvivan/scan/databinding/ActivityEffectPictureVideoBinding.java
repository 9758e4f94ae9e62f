/*
 * Wraps the effect-picture video layout, whose three required children are the page_finish image,
 * the start_change text and the video_player VideoView. The inflate overloads inflate without
 * attaching and then call bind, which checks the ids in that order and throws on the first one
 * that is absent.
 */
package com.elvivan.scan.databinding;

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
import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_effect_picture_video that its callers use.
 */
public final class ActivityEffectPictureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView startChange;

  @NonNull
  public final VideoView videoView;

  private ActivityEffectPictureVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView startChange, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.startChange = startChange;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate layout params for the root, so its layout_
    // attributes take no effect from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_effect_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectPictureVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The labelled block turns every failed lookup into one exit path. Because id was set just
    // before the failing lookup, the exception below reports that view and not a later one.
    missingId: {
      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.start_change;
      AppCompatTextView startChange = ViewBindings.findChildViewById(rootView, id);
      if (startChange == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The field is named videoView while the layout id is video_player; renaming either one
      // means keeping this lookup in step.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityEffectPictureVideoBinding((ConstraintLayout) rootView, pageFinish, startChange, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
