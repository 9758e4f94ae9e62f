/*
 * Holds typed references to the 20 child views of activity_vip_center_scan plus its
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each id in a fixed order inside a labelled block. A successful pass returns a new instance from
 * inside the block. Any lookup returning null breaks out to a NullPointerException naming that id.
 * The private constructor only stores the already-checked references.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.VideoLeoView;
import com.youth.banner.Banner;
import com.elvivan.lib_common_new.widget.AutoPollRecyclerView;

/**
 * Binding for activity_vip_center_scan.
 */
public final class ActivityVipCenterScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layoutAgreement;

  @NonNull
  public final TextView startPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View acceptAgreementPoint;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatImageView imgLianhe;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final View dialogContent;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final View layoutBenefits;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final VideoLeoView videoView;

  @NonNull
  public final AppCompatImageView imgVipCover;

  @NonNull
  public final AutoPollRecyclerView rvRotation;

  @NonNull
  public final View layoutBottom;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView layoutTip;

  /**
   * Receives only references bind has already checked for null, so every public field is non-null
   * once an instance exists.
   */
  private ActivityVipCenterScanBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutAgreement, @NonNull TextView startPay, @NonNull TextView tvPrice, @NonNull View acceptAgreementPoint, @NonNull TextView vipTitle, @NonNull TextView tvDescription, @NonNull AppCompatImageView imgLianhe, @NonNull AppCompatImageView imgCover, @NonNull View dialogContent, @NonNull TextView tvAd, @NonNull View layoutBenefits, @NonNull Banner banner, @NonNull RecyclerView rvVip, @NonNull AppCompatImageView imgClose, @NonNull VideoLeoView videoView, @NonNull AppCompatImageView imgVipCover, @NonNull AutoPollRecyclerView rvRotation, @NonNull View layoutBottom, @NonNull View titleBar, @NonNull TextView layoutTip) {
    this.rootView = rootView;
    this.layoutAgreement = layoutAgreement;
    this.startPay = startPay;
    this.tvPrice = tvPrice;
    this.acceptAgreementPoint = acceptAgreementPoint;
    this.vipTitle = vipTitle;
    this.tvDescription = tvDescription;
    this.imgLianhe = imgLianhe;
    this.imgCover = imgCover;
    this.dialogContent = dialogContent;
    this.tvAd = tvAd;
    this.layoutBenefits = layoutBenefits;
    this.banner = banner;
    this.rvVip = rvVip;
    this.imgClose = imgClose;
    this.videoView = videoView;
    this.imgVipCover = imgVipCover;
    this.rvRotation = rvRotation;
    this.layoutBottom = layoutBottom;
    this.titleBar = titleBar;
    this.layoutTip = layoutTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element have no parent to build
    // layout params from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs. The parent is passed only so the root's layout params can be generated.
    View root = inflater.inflate(R.layout.activity_vip_center_scan, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterScanBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The labelled block is the single exit for every failed lookup. A null result breaks to the
    // code after the block. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both tv_price and
      // banner are absent, id is left at tv_price, and only that name appears in the exception.
      id = R.id.layout_agreement;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result takes the local's declared type, so a view of an incompatible class
      // raises ClassCastException on assignment instead of the missing-view error.
      View layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.start_pay;
      TextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.accept_agreement_point;
      View acceptAgreementPoint = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementPoint == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.img_lianhe;
      AppCompatImageView imgLianhe = ViewBindings.findChildViewById(rootView, id);
      if (imgLianhe == null) {
        break missingId;
      }

      id = R.id.img_cover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      View dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.layout_benefits;
      View layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoLeoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.img_vip_cover;
      AppCompatImageView imgVipCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVipCover == null) {
        break missingId;
      }

      id = R.id.rv_rotation;
      AutoPollRecyclerView rvRotation = ViewBindings.findChildViewById(rootView, id);
      if (rvRotation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      TextView layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 20 lookups succeed, so a wrong root
      // class surfaces as ClassCastException only when every child id resolved.
      return new ActivityVipCenterScanBinding((ConstraintLayout) rootView, layoutAgreement, startPay, tvPrice, acceptAgreementPoint, vipTitle, tvDescription, imgLianhe, imgCover, dialogContent, tvAd, layoutBenefits, banner, rvVip, imgClose, videoView, imgVipCover, rvRotation, layoutBottom, titleBar, layoutTip);
    }
    // Converts the last attempted id to its package:type/entry resource name so the message points
    // at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
