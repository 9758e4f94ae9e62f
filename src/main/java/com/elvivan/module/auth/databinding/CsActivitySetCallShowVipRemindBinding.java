/*
 * Resolves the four child views of the activity_set_call_show_vip_remind layout into typed fields
 * and exposes its ConstraintLayout root. Both inflate methods end in bind. bind looks up
 * page_finish, start_vip_center, video_player and vip_remind_content in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.elvivan.module.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.module.auth.R;

/** Binding for activity_set_call_show_vip_remind: the preview video, close, prompt text and the VIP button. */
public final class CsActivitySetCallShowVipRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageFinish;

  @NonNull
  public final TextView startVipCenter;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final TextView vipRemindContent;

  private CsActivitySetCallShowVipRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageFinish, @NonNull TextView startVipCenter,
      @NonNull VideoView videoPlayer, @NonNull TextView vipRemindContent) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.startVipCenter = startVipCenter;
    this.videoPlayer = videoPlayer;
    this.vipRemindContent = vipRemindContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivitySetCallShowVipRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater discards the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivitySetCallShowVipRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_call_show_vip_remind, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivitySetCallShowVipRemindBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name the id whose view was null.
    int id;
    missingId: {
      id = R.id.page_finish;
      // Searched among the root's descendants only; a root that is not a ViewGroup makes this
      // lookup, and so the whole bind, fail on page_finish.
      ImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.start_vip_center;
      TextView startVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (startVipCenter == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The VideoView type is the common library's widget; a view under video_player of another
      // class throws ClassCastException instead of the missing-view error.
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vip_remind_content;
      TextView vipRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (vipRemindContent == null) {
        break missingId;
      }

      return new CsActivitySetCallShowVipRemindBinding((ConstraintLayout) rootView, pageFinish,
          startVipCenter, videoPlayer, vipRemindContent);
    }
    // Example: if only vip_remind_content is missing, three lookups succeed and the message names
    // vip_remind_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
