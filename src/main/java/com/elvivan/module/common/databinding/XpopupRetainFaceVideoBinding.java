/*
 * Binds two text views and a VideoView from a ConstraintLayout-rooted tree to typed final fields.
 * The inflate overloads inflate the layout and pass it to bind, which throws NullPointerException
 * naming the first absent child rather than build a partial object. The two text fields have names
 * that differ from their ids, so check the mapping in bind when editing the layout.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_retain_face_video that its callers use.
 */
public final class XpopupRetainFaceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.tv_ok; tvSecondary below is bound to R.id.tv_cancel.
   */
  @NonNull
  public final AppCompatTextView tvPrimary;

  @NonNull
  public final AppCompatTextView tvSecondary;

  /**
   * Bound to R.id.video_player; the view under that id must be this VideoView type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  private XpopupRetainFaceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvPrimary, @NonNull AppCompatTextView tvSecondary, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupRetainFaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupRetainFaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because attachToRoot is false; adding it to a
    // parent below needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_retain_face_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupRetainFaceVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Lookup order is tv_ok, tv_cancel, video_player, so a missing tv_ok is reported before any
    // other absent view.
    missingId: {
      id = R.id.tv_ok;
      AppCompatTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new XpopupRetainFaceVideoBinding((ConstraintLayout) rootView, tvPrimary, tvSecondary, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
