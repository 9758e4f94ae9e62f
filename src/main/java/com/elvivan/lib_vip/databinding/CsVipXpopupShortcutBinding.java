/*
 * Holds typed references to the views of the cs_vip_xpopup_shortcut layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * seventeen child views in a fixed order and passes them to the constructor only when every one is
 * found. The first missing view ends the lookup with a NullPointerException that names its
 * resource. The instance keeps the views in final fields and returns the ConstraintLayout root
 * through getRoot.
 */
package com.elvivan.lib_vip.databinding;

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

import com.elvivan.lib_vip.R;

/**
 * Every view field is final and set once by the constructor, so a binding stays tied to the one
 * root it was made from; another copy of the layout needs a fresh inflate or bind.
 */
public final class CsVipXpopupShortcutBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreementContent;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final View checkedView;

  @NonNull
  public final LinearLayoutCompat countDownLayout;

  @NonNull
  public final AppCompatTextView countDownMillis;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  /**
   * The singalAliPay and singalWxPay fields are found under the ids signle_ali_pay and
   * signle_wx_pay, and are different views from singleAliPayLayout and singleWxPayLayout.
   */
  @NonNull
  public final AppCompatTextView singalAliPay;

  @NonNull
  public final AppCompatTextView singalWxPay;

  @NonNull
  public final LinearLayoutCompat singleAliPayLayout;

  @NonNull
  public final LinearLayoutCompat singleWxPayLayout;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupImage;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one is
   * non-null before calling this.
   */
  public CsVipXpopupShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreementContent, @NonNull AppCompatTextView aliPay,
      @NonNull LinearLayoutCompat aliPayLayout, @NonNull View checkedView,
      @NonNull LinearLayoutCompat countDownLayout, @NonNull AppCompatTextView countDownMillis,
      @NonNull AppCompatTextView countDownMin, @NonNull AppCompatTextView countDownSec,
      @NonNull AppCompatTextView singalAliPay, @NonNull AppCompatTextView singalWxPay,
      @NonNull LinearLayoutCompat singleAliPayLayout,
      @NonNull LinearLayoutCompat singleWxPayLayout, @NonNull AppCompatTextView startPay,
      @NonNull AppCompatTextView wxPay, @NonNull LinearLayoutCompat wxPayLayout,
      @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupImage) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.checkedView = checkedView;
    this.countDownLayout = countDownLayout;
    this.countDownMillis = countDownMillis;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
    this.singalAliPay = singalAliPay;
    this.singalWxPay = singalWxPay;
    this.singleAliPayLayout = singleAliPayLayout;
    this.singleWxPayLayout = singleWxPayLayout;
    this.startPay = startPay;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.xpopupClose = xpopupClose;
    this.xpopupImage = xpopupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsVipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsVipXpopupShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding it; the add happens below only when it is requested.
    View root = inflater.inflate(R.layout.cs_vip_xpopup_shortcut, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsVipXpopupShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // This is a labeled block. A lookup that returns null breaks out past the return, which leaves
    // id holding that view's id for the error below.
    missingId: {
      id = R.id.agreement_content;
      // ViewBindings.findChildViewById searches the views beneath rootView, so each id must exist
      // in the inflated tree for bind to succeed.
      AppCompatTextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.checkedView;
      View checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayoutCompat countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_millis;
      AppCompatTextView countDownMillis = ViewBindings.findChildViewById(rootView, id);
      if (countDownMillis == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      AppCompatTextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      id = R.id.signle_ali_pay;
      AppCompatTextView singalAliPay = ViewBindings.findChildViewById(rootView, id);
      if (singalAliPay == null) {
        break missingId;
      }

      id = R.id.signle_wx_pay;
      AppCompatTextView singalWxPay = ViewBindings.findChildViewById(rootView, id);
      if (singalWxPay == null) {
        break missingId;
      }

      id = R.id.single_ali_pay_layout;
      LinearLayoutCompat singleAliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAliPayLayout == null) {
        break missingId;
      }

      id = R.id.single_wx_pay_layout;
      LinearLayoutCompat singleWxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleWxPayLayout == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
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

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_image;
      AppCompatImageView xpopupImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupImage == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. Lookup order decides which id is
      // reported when several are absent: if both ali_pay and wx_pay are missing, ali_pay is
      // named.
      return new CsVipXpopupShortcutBinding((ConstraintLayout) rootView, agreementContent, aliPay,
          aliPayLayout, checkedView, countDownLayout, countDownMillis, countDownMin, countDownSec,
          singalAliPay, singalWxPay, singleAliPayLayout, singleWxPayLayout, startPay, wxPay,
          wxPayLayout, xpopupClose, xpopupImage);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
