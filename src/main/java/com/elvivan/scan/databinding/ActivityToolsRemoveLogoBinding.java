/*
 * Binds the logo removal screen layout: a ConstraintLayout root with a header, a URL input, a
 * Group, a GSY video player, a back button and three text views. Both inflate overloads produce
 * the tree and pass it to bind. bind looks up the eight required IDs in a fixed order and
 * constructs the binding only when all are present. The first missing ID is reported in a
 * NullPointerException.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityToolsRemoveLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final EditText etUrl;

  /**
   * This is a constraint Group; changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupVideo;

  /**
   * This field is looked up by the ID gsyVideoPlayer, which differs from its name.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final AppCompatTextView tvSave;

  private ActivityToolsRemoveLogoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consTop, @NonNull EditText etUrl, @NonNull Group groupVideo,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvNext, @NonNull TextView tvOk,
      @NonNull AppCompatTextView tvSave) {
    this.root = root;
    this.consTop = consTop;
    this.etUrl = etUrl;
    this.groupVideo = groupVideo;
    this.videoPlayer = videoPlayer;
    this.ivBack = ivBack;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent. parent is used
    // only for layout params until the manual add below.
    View root = inflater.inflate(R.layout.activity_tools_remove_logo, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // A failed lookup leaves id at the missing view's ID and exits the block. If group_video is
    // missing, gsyVideoPlayer and every later view are not searched, and the error names
    // group_video.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.gsyVideoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other type makes it throw
      // ClassCastException.
      return new ActivityToolsRemoveLogoBinding((ConstraintLayout) rootView, consTop, etUrl,
          groupVideo, videoPlayer, ivBack, tvNext, tvOk, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
