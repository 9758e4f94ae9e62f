/*
 * Binds activity_identify_detail: bind finds iv_image, tv_name, tv_score and tv_des inside a
 * LinearLayout root and keeps them as final fields. It is reached after inflate or by a direct
 * bind call. A missing id stops the search at that point and raises NullPointerException with the
 * id's resource name, so a successful bind never leaves a field null.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_identify_detail: one recognition answer.
 */
public final class ActivityIdentifyDetailBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call; bind receives it from its caller and does
   * not create it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDes;

  private ActivityIdentifyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identify_detail, parent, false);
    // parent must be non-null when attachToParent is true, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyDetailBinding bind(@NonNull View rootView) {
    int id;
    // tv_score is looked up after tv_name, so a layout missing both reports tv_name, and tv_des is
    // never searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivityIdentifyDetailBinding((LinearLayout) rootView, ivImage, tvName, tvScore, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
