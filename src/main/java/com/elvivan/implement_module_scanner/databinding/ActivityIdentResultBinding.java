/*
 * Exposes the six required children of activity_ident_result under a LinearLayout root, including
 * a Banner view from the com.youth.banner library. inflate builds the tree and passes its root to
 * bind. bind resolves banner_view, iv_photo_show, btn_reset, tv_standard_name, tv_wide and tv_high
 * in that order. The first id that yields no view ends the search with a NullPointerException
 * naming it; otherwise the private constructor stores all six.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youth.banner.Banner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for activity_ident_result. */
public final class ActivityIdentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind casts to Banner, so the view under banner_view must be that class or a
   * subclass.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView ivPhotoShow;

  /**
   * A TextView field, so the view behind btn_reset only needs to extend TextView.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView tvStandardName;

  @NonNull
  public final TextView tvWide;

  @NonNull
  public final TextView tvHigh;

  private ActivityIdentResultBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView, @NonNull ImageView ivPhotoShow, @NonNull TextView btnReset, @NonNull TextView tvStandardName, @NonNull TextView tvWide, @NonNull TextView tvHigh) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivPhotoShow = ivPhotoShow;
    this.btnReset = btnReset;
    this.tvStandardName = tvStandardName;
    this.tvWide = tvWide;
    this.tvHigh = tvHigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind and its
    // LinearLayout cast expect; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ident_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_photo_show;
      ImageView ivPhotoShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoShow == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tv_standard_name;
      TextView tvStandardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardName == null) {
        break missingId;
      }

      id = R.id.tv_wide;
      TextView tvWide = ViewBindings.findChildViewById(rootView, id);
      if (tvWide == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      return new ActivityIdentResultBinding((LinearLayout) rootView, bannerView, ivPhotoShow, btnReset, tvStandardName, tvWide, tvHigh);
    }
    // For example, if tv_wide is missing, the views found for banner_view through tv_standard_name
    // are discarded and the message names tv_wide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
