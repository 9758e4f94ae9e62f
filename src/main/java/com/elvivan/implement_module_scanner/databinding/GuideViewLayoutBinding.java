/*
 * Holds typed references to the root ConstraintLayout of guide_view_layout and to eight children:
 * a VideoLeoView, a CheckBox, an AppCompatImageView, two TextViews and three views typed only as
 * View. inflate hands the new root to bind. bind checks the eight ids one after another and
 * constructs the object only when every one resolves; otherwise it throws a NullPointerException
 * with the name of the first id not found. The private constructor stores each reference once in a
 * final field.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.VideoLeoView;

/**
 * Binding for guide_view_layout.
 */
public final class GuideViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoLeoView videoView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as View, so callers need a cast to use anything beyond View methods; message and
   * licenseRestart are typed the same way.
   */
  @NonNull
  public final View agreeLayout;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final View message;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View licenseRestart;

  private GuideViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull VideoLeoView videoView, @NonNull CheckBox checkbox, @NonNull View agreeLayout, @NonNull TextView actionButton, @NonNull AppCompatImageView guideImage, @NonNull View message, @NonNull TextView messageText, @NonNull View licenseRestart) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.checkbox = checkbox;
    this.agreeLayout = agreeLayout;
    this.actionButton = actionButton;
    this.guideImage = guideImage;
    this.message = message;
    this.messageText = messageText;
    this.licenseRestart = licenseRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root rather than parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.guide_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; e.g. if only message_text is absent,
    // the first six succeed, id is left at message_text, and the license_restart lookup never
    // runs.
    missingId: {
      id = R.id.video_view;
      VideoLeoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      View agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guide_image;
      AppCompatImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.license_restart;
      View licenseRestart = ViewBindings.findChildViewById(rootView, id);
      if (licenseRestart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new GuideViewLayoutBinding((ConstraintLayout) rootView, videoView, checkbox, agreeLayout, actionButton, guideImage, message, messageText, licenseRestart);
    }
    // getResourceName yields the package:id/entry form of the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
