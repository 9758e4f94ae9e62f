package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for scanner_activity_tools_md5.
 */
public final class ActivityToolsMd5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StandardGSYVideoPlayer videoContainer;

  @NonNull
  public final LinearLayout videoInfoLayout;

  @NonNull
  public final TextView md5Text;

  @NonNull
  public final TextView filePathText;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSave;

  private ActivityToolsMd5Binding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull ImageView ivBack, @NonNull StandardGSYVideoPlayer videoContainer, @NonNull LinearLayout videoInfoLayout, @NonNull TextView md5Text, @NonNull TextView filePathText, @NonNull TextView tvAdd, @NonNull TextView tvReplace, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.ivBack = ivBack;
    this.videoContainer = videoContainer;
    this.videoInfoLayout = videoInfoLayout;
    this.md5Text = md5Text;
    this.filePathText = filePathText;
    this.tvAdd = tvAdd;
    this.tvReplace = tvReplace;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_activity_tools_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMd5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.video_container;
      StandardGSYVideoPlayer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_info_layout;
      LinearLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      id = R.id.md5_text;
      TextView md5Text = ViewBindings.findChildViewById(rootView, id);
      if (md5Text == null) {
        break missingId;
      }

      id = R.id.file_path_text;
      TextView filePathText = ViewBindings.findChildViewById(rootView, id);
      if (filePathText == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityToolsMd5Binding((LinearLayout) rootView, statusView, ivBack, videoContainer, videoInfoLayout, md5Text, filePathText, tvAdd, tvReplace, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
