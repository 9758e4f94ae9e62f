/*
 * Turns the activity_member_center layout into a typed holder for its root ConstraintLayout and
 * twenty child views: the two pay options, the coupon area, three time text views, the package
 * list, the images and the title bar. Callers either call inflate, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already have. bind looks up each child by
 * id in a fixed order and constructs the holder only when all twenty are found, so every public
 * field is non-null once an instance exists. The instance keeps no other state and never queries
 * the tree again.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.module.common.R;

import me.charity.core.frame.XRecyclerView;

/**
 * Instances come only from bind, since the constructor is private; every field is fixed at
 * construction and points into the single tree that getRoot returns.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final View aliPayView;

  @NonNull
  public final AppCompatTextView couponBubble;

  @NonNull
  public final AppCompatTextView couponContent;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final AppCompatTextView hourTime;

  @NonNull
  public final AppCompatImageView memberCenterImage;

  @NonNull
  public final AppCompatImageView memberCommentImage;

  @NonNull
  public final AppCompatImageView memberEquityImage;

  @NonNull
  public final AppCompatTextView minTime;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final XRecyclerView packageRecyclerView;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final AppCompatTextView secTime;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  /**
   * Stores the views exactly as given, with no lookups or null checks of its own; it relies on
   * bind having already found each one.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull AppCompatTextView couponBubble,
      @NonNull AppCompatTextView couponContent, @NonNull ConstraintLayout couponLayout,
      @NonNull AppCompatTextView hourTime, @NonNull AppCompatImageView memberCenterImage,
      @NonNull AppCompatImageView memberCommentImage,
      @NonNull AppCompatImageView memberEquityImage, @NonNull AppCompatTextView minTime,
      @NonNull ConstraintLayout packageLayout, @NonNull XRecyclerView packageRecyclerView,
      @NonNull AppCompatTextView paymentAgreement, @NonNull AppCompatTextView secTime,
      @NonNull AppCompatTextView startPay, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView wxPay, @NonNull LinearLayoutCompat wxPayLayout,
      @NonNull View wxPayView) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.couponBubble = couponBubble;
    this.couponContent = couponContent;
    this.couponLayout = couponLayout;
    this.hourTime = hourTime;
    this.memberCenterImage = memberCenterImage;
    this.memberCommentImage = memberCommentImage;
    this.memberEquityImage = memberEquityImage;
    this.minTime = minTime;
    this.packageLayout = packageLayout;
    this.packageRecyclerView = packageRecyclerView;
    this.paymentAgreement = paymentAgreement;
    this.secTime = secTime;
    this.startPay = startPay;
    this.titleBar = titleBar;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the top of the tree every
   * public field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * width and height are not applied until something attaches it.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while attaching is
    // always left off here and done by hand below. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout lacking a required child throws after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout; any other root passes every lookup but fails
   * with ClassCastException at the final cast. ViewBindings.findChildViewById searches the views
   * below rootView, and each result is assigned to a typed local, so a view with the right id but
   * an unrelated class also fails with ClassCastException.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, which is what lets the code after the block name
      // the failing view; writing it after the lookup would report the previous id instead.
      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      // Example: if ali_pay is found but ali_pay_layout is not, the break leaves id at
      // R.id.ali_pay_layout, and the message names that view rather than any later one.
      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.coupon_bubble;
      AppCompatTextView couponBubble = ViewBindings.findChildViewById(rootView, id);
      if (couponBubble == null) {
        break missingId;
      }

      id = R.id.coupon_content;
      AppCompatTextView couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.hour_time;
      AppCompatTextView hourTime = ViewBindings.findChildViewById(rootView, id);
      if (hourTime == null) {
        break missingId;
      }

      id = R.id.member_center_image;
      AppCompatImageView memberCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterImage == null) {
        break missingId;
      }

      id = R.id.member_comment_image;
      AppCompatImageView memberCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCommentImage == null) {
        break missingId;
      }

      id = R.id.member_equity_image;
      AppCompatImageView memberEquityImage = ViewBindings.findChildViewById(rootView, id);
      if (memberEquityImage == null) {
        break missingId;
      }

      id = R.id.min_time;
      AppCompatTextView minTime = ViewBindings.findChildViewById(rootView, id);
      if (minTime == null) {
        break missingId;
      }

      id = R.id.package_layout;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      // The view under this id has to be an XRecyclerView or a subclass of it, since the result is
      // held as that type.
      XRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.sec_time;
      AppCompatTextView secTime = ViewBindings.findChildViewById(rootView, id);
      if (secTime == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Like every lookup here, this searches the whole subtree under rootView, so the title bar
      // may sit at any depth in the layout.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Arguments must follow the constructor's
      // parameter order; many share a type, so a swap would still compile but bind the wrong
      // views.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, couponBubble, couponContent, couponLayout, hourTime, memberCenterImage,
          memberCommentImage, memberEquityImage, minTime, packageLayout, packageRecyclerView,
          paymentAgreement, secTime, startPay, titleBar, wxPay, wxPayLayout, wxPayView);
    }
    // getResourceName gives the full package:type/entry name for id, so the message ends in
    // something like id/wx_pay_view when that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported once, here, as a NullPointerException, rather than surfacing later
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
