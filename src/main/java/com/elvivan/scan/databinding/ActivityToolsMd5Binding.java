/*
 * Binds the MD5 tools screen layout, exposing its ConstraintLayout root and thirteen child views,
 * among them a GSY video player, a constraint Group and several image and text views. Callers
 * inflate through either overload, which hands the new tree to bind. bind looks up all thirteen
 * IDs in order and builds the immutable binding only if every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityToolsMd5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * This is a ConstraintLayout Group, which applies visibility changes to the views it references.
   * Here it is found as an ordinary child by ID.
   */
  @NonNull
  public final Group group;

  /**
   * This field is bound to the layout ID gsyVideoPlayer, so the field name and the ID it is looked
   * up by differ.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMd5New;

  @NonNull
  public final ImageView ivMd5Old;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final AppCompatTextView tvSave;

  private ActivityToolsMd5Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout consTop, @NonNull Group group,
      @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull ImageView ivBack,
      @NonNull ImageView ivMd5New, @NonNull ImageView ivMd5Old, @NonNull TextView tvAdd,
      @NonNull TextView tvDetail1, @NonNull TextView tvDetail2, @NonNull TextView tvNew,
      @NonNull TextView tvOld, @NonNull TextView tvReplace, @NonNull AppCompatTextView tvSave) {
    this.root = root;
    this.consTop = consTop;
    this.group = group;
    this.videoPlayer = videoPlayer;
    this.ivBack = ivBack;
    this.ivMd5New = ivMd5New;
    this.ivMd5Old = ivMd5Old;
    this.tvAdd = tvAdd;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvReplace = tvReplace;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params and
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params. attachToRoot false keeps the
    // return value at the layout root so bind sees it, and attachment happens manually below.
    View root = inflater.inflate(R.layout.activity_tools_md5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMd5Binding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in the order the fields are declared, and a null result breaks out with id still
    // set. For example, if tv_detail2 is absent, checking stops at the ninth lookup, tv_new
    // through tv_save are never searched, and the message names tv_detail2.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.iv_md5_new;
      ImageView ivMd5New = ViewBindings.findChildViewById(rootView, id);
      if (ivMd5New == null) {
        break missingId;
      }

      id = R.id.iv_md5_old;
      ImageView ivMd5Old = ViewBindings.findChildViewById(rootView, id);
      if (ivMd5Old == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast; otherwise ClassCastException
      // escapes bind.
      return new ActivityToolsMd5Binding((ConstraintLayout) rootView, consTop, group, videoPlayer,
          ivBack, ivMd5New, ivMd5Old, tvAdd, tvDetail1, tvDetail2, tvNew, tvOld, tvReplace, tvSave);
    }
    // This is reached only after a break. getResourceName gives the full resource name of id for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
