/*
 * Inflates the clear-logo layout, or wraps an existing root, and collects its video player, list,
 * text, edit and button views into final typed fields. The two inflate overloads delegate to bind,
 * which looks up every required ID in order and calls the private constructor only when all of
 * them are present. A missing view makes bind throw with that view's resource name, so a returned
 * binding never holds a null field.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for activity_clear_logo.
 */
public final class ActivityClearLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Video player view found under R.id.video_player. bind looks it up first, so it is the one
   * reported when several views are missing.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final RecyclerView picsRecycler;

  @NonNull
  public final TextView txtCopyClear;

  /**
   * Typed as plain View even though the name suggests text, so bind accepts any view class at
   * R.id.txt_start.
   */
  @NonNull
  public final View txtStart;

  @NonNull
  public final TextView txtCopyTitle;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnCover;

  @NonNull
  public final TextView titleLayout;

  /**
   * Plain View, like layoutResult and thumbImageView, so no narrower cast is applied to it.
   */
  @NonNull
  public final View layerTitleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View layoutResult;

  @NonNull
  public final View thumbImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, passing arguments in the same positional order as this parameter list.
   */
  private ActivityClearLogoBinding(@NonNull ConstraintLayout rootView, @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull RecyclerView picsRecycler, @NonNull TextView txtCopyClear, @NonNull View txtStart, @NonNull TextView txtCopyTitle, @NonNull TextView btnSave, @NonNull ImageView btnCover, @NonNull TextView titleLayout, @NonNull View layerTitleLayout, @NonNull TextView titleView, @NonNull EditText editText, @NonNull View layoutResult, @NonNull View thumbImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.picsRecycler = picsRecycler;
    this.txtCopyClear = txtCopyClear;
    this.txtStart = txtStart;
    this.txtCopyTitle = txtCopyTitle;
    this.btnSave = btnSave;
    this.btnCover = btnCover;
    this.titleLayout = titleLayout;
    this.layerTitleLayout = layerTitleLayout;
    this.titleView = titleView;
    this.editText = editText;
    this.layoutResult = layoutResult;
    this.thumbImageView = thumbImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts. The
    // parent is passed only so layout params can be generated.
    View root = inflater.inflate(R.layout.activity_clear_logo, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearLogoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands on the throw below, with id still holding the failed lookup's
    // ID.
    missingId: {
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.pics_recycler;
      RecyclerView picsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (picsRecycler == null) {
        break missingId;
      }

      id = R.id.txt_copy_clear;
      TextView txtCopyClear = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyClear == null) {
        break missingId;
      }

      id = R.id.txt_start;
      View txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_copy_title;
      TextView txtCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_cover;
      ImageView btnCover = ViewBindings.findChildViewById(rootView, id);
      if (btnCover == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.layer_title_layout;
      View layerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // An EditText is required here; a plain TextView at this ID would fail the cast with
      // ClassCastException.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_result;
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.thumb_image_view;
      View thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityClearLogoBinding((ConstraintLayout) rootView, videoPlayer, picsRecycler, txtCopyClear, txtStart, txtCopyTitle, btnSave, btnCover, titleLayout, layerTitleLayout, titleView, editText, layoutResult, thumbImageView, titleTextView);
    }
    // For example, if every view before btn_cover is found but btn_cover is not, id is
    // R.id.btn_cover and the message names the package followed by ":id/btn_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
