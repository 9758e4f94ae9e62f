/*
 * Gives typed access to the LinearLayout root of activity_set_wall_pager_pay and seven children:
 * an ImageView pageFinish, an android.widget VideoView, a LinearLayout and CheckBox pair for wx,
 * another for ali, and a TextView startPay. Both inflate overloads end in bind. bind resolves the
 * children in that order and returns a new instance only if each one is found; otherwise it throws
 * with the name of the first missing id. The class keeps references only, so choosing between the
 * two CheckBoxes and acting on startPay are left to callers.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * Binding for activity_set_wall_pager_pay, the pay screen of one face video (wall pager). Every field is looked up once in bind and is never null.
 */
public final class ActivitySetWallPagerPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.ImageView pageFinish;

  /**
   * This is a platform VideoView, unlike the success-screen bindings, which type their player as
   * the lib_common_new VideoView.
   */
  @NonNull
  public final android.widget.VideoView wallPagerVideoPlayer;

  @NonNull
  public final android.widget.LinearLayout wxPayLayout;

  @NonNull
  public final android.widget.CheckBox wxPayCheck;

  @NonNull
  public final android.widget.LinearLayout aliPayLayout;

  @NonNull
  public final android.widget.CheckBox aliPayCheck;

  @NonNull
  public final android.widget.TextView startPay;

  private ActivitySetWallPagerPayBinding(@NonNull LinearLayout root, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.VideoView wallPagerVideoPlayer, @NonNull android.widget.LinearLayout wxPayLayout, @NonNull android.widget.CheckBox wxPayCheck, @NonNull android.widget.LinearLayout aliPayLayout, @NonNull android.widget.CheckBox aliPayCheck, @NonNull android.widget.TextView startPay) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.wallPagerVideoPlayer = wallPagerVideoPlayer;
    this.wxPayLayout = wxPayLayout;
    this.wxPayCheck = wxPayCheck;
    this.aliPayLayout = aliPayLayout;
    this.aliPayCheck = aliPayCheck;
    this.startPay = startPay;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySetWallPagerPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallPagerPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    // Attaching, if asked for, follows as a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_wall_pager_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallPagerPayBinding bind(@NonNull View view) {
    int missingId;
    // Each failing branch stores its id and breaks. A layout that has page_finish and
    // wall_pager_video_player but no wx_pay_layout throws naming wx_pay_layout, and the four later
    // ids are never looked up.
    lookup: {
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.VideoView wallPagerVideoPlayer = ViewBindings.findChildViewById(view, R.id.wall_pager_video_player);
      if (wallPagerVideoPlayer == null) {
        missingId = R.id.wall_pager_video_player;
        break lookup;
      }
      android.widget.LinearLayout wxPayLayout = ViewBindings.findChildViewById(view, R.id.wx_pay_layout);
      if (wxPayLayout == null) {
        missingId = R.id.wx_pay_layout;
        break lookup;
      }
      android.widget.CheckBox wxPayCheck = ViewBindings.findChildViewById(view, R.id.wx_pay_check);
      if (wxPayCheck == null) {
        missingId = R.id.wx_pay_check;
        break lookup;
      }
      android.widget.LinearLayout aliPayLayout = ViewBindings.findChildViewById(view, R.id.ali_pay_layout);
      if (aliPayLayout == null) {
        missingId = R.id.ali_pay_layout;
        break lookup;
      }
      android.widget.CheckBox aliPayCheck = ViewBindings.findChildViewById(view, R.id.ali_pay_check);
      if (aliPayCheck == null) {
        missingId = R.id.ali_pay_check;
        break lookup;
      }
      android.widget.TextView startPay = ViewBindings.findChildViewById(view, R.id.start_pay);
      if (startPay == null) {
        missingId = R.id.start_pay;
        break lookup;
      }
      // This is reached only after all seven lookups succeed; the cast needs the bound root to be
      // a LinearLayout.
      return new ActivitySetWallPagerPayBinding((LinearLayout) view, pageFinish, wallPagerVideoPlayer, wxPayLayout, wxPayCheck, aliPayLayout, aliPayCheck, startPay);
    }
    // getResourceName maps the numeric id stored above to its full name for the exception text.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
