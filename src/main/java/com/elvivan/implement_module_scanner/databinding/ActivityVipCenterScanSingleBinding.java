/*
 * Holds typed references to the 11 child views of activity_vip_center_scan_single plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves each id in a fixed order inside a labelled block. A null result breaks out to a
 * NullPointerException naming that id. A full pass constructs the instance with the checked
 * references.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.elvivan.lib_common_new.widget.AutoPollRecyclerView;
import com.elvivan.implement_module_scanner.widget.VideoLeoView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_vip_center_scan_single.
 */
public final class ActivityVipCenterScanSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View clickWxPayJoinPoint;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View clickAliPayJoinPoint;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final AppCompatImageView imageFirstIn;

  @NonNull
  public final VideoLeoView adContainerAnnotation;

  @NonNull
  public final AppCompatImageView imgVipCover;

  @NonNull
  public final AutoPollRecyclerView skipSplash;

  @NonNull
  public final View titleBar;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityVipCenterScanSingleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull View clickWxPayJoinPoint, @NonNull AppCompatTextView tvPayPrice, @NonNull AppCompatImageView btnClose, @NonNull View clickAliPayJoinPoint, @NonNull TextView tvVipDes, @NonNull AppCompatImageView imageFirstIn, @NonNull VideoLeoView adContainerAnnotation, @NonNull AppCompatImageView imgVipCover, @NonNull AutoPollRecyclerView skipSplash, @NonNull View titleBar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.clickWxPayJoinPoint = clickWxPayJoinPoint;
    this.tvPayPrice = tvPayPrice;
    this.btnClose = btnClose;
    this.clickAliPayJoinPoint = clickAliPayJoinPoint;
    this.tvVipDes = tvVipDes;
    this.imageFirstIn = imageFirstIn;
    this.adContainerAnnotation = adContainerAnnotation;
    this.imgVipCover = imgVipCover;
    this.skipSplash = skipSplash;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterScanSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterScanSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects. A
    // non-null parent here still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_vip_center_scan_single, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterScanSingleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so when the block is left by a break, this names the missing
    // view.
    int id;
    missingId: {
      // Lookups stop at the first null. If tv_title is absent, the error names tv_title even when
      // later ids such as btn_close are also missing.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.click_wx_pay_join_point;
      View clickWxPayJoinPoint = ViewBindings.findChildViewById(rootView, id);
      if (clickWxPayJoinPoint == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      AppCompatTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.click_ali_pay_join_point;
      View clickAliPayJoinPoint = ViewBindings.findChildViewById(rootView, id);
      if (clickAliPayJoinPoint == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.image_first_in;
      AppCompatImageView imageFirstIn = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstIn == null) {
        break missingId;
      }

      id = R.id.ad_container_annotation;
      VideoLeoView adContainerAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (adContainerAnnotation == null) {
        break missingId;
      }

      id = R.id.img_vip_cover;
      AppCompatImageView imgVipCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVipCover == null) {
        break missingId;
      }

      id = R.id.skip_splash;
      AutoPollRecyclerView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all 11 children are found, so a
      // wrong root class surfaces as ClassCastException only on an otherwise complete layout.
      return new ActivityVipCenterScanSingleBinding((ConstraintLayout) rootView, tvTitle, clickWxPayJoinPoint, tvPayPrice, btnClose, clickAliPayJoinPoint, tvVipDes, imageFirstIn, adContainerAnnotation, imgVipCover, skipSplash, titleBar);
    }
    // The numeric id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
