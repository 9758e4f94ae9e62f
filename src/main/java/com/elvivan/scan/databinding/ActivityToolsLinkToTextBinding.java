/*
 * Binds the link-entry screen layout to typed fields: its ConstraintLayout root plus a header, a
 * URL field, a back button and four text views. The inflate overloads create the tree and delegate
 * to bind. bind searches for all seven IDs in order. It either returns a fully populated binding
 * or throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivityToolsLinkToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvVideo;

  private ActivityToolsLinkToTextBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consTop, @NonNull EditText etUrl, @NonNull ImageView ivBack,
      @NonNull TextView tvAudio, @NonNull TextView tvImage, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvVideo) {
    this.root = root;
    this.consTop = consTop;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.tvAudio = tvAudio;
    this.tvImage = tvImage;
    this.tvNext = tvNext;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, so bind
    // receives the view it expects even when attachment is requested.
    View root = inflater.inflate(R.layout.activity_tools_link_to_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null so the root can be added to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // The seven lookups run in field order, and the first null breaks out with id left at that
    // view's ID. For example, a missing tv_image means tv_next and tv_video are never searched.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityToolsLinkToTextBinding((ConstraintLayout) rootView, consTop, etUrl, ivBack,
          tvAudio, tvImage, tvNext, tvVideo);
    }
    // This is reached only via a break. getResourceName converts the numeric id into its resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
