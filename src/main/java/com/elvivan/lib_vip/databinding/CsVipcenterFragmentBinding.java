/*
 * Holds typed references to the views of the cs_vipcenter_fragment layout, among them an
 * XRecyclerView and the agreement and payment-choice views. The inflate overloads build the layout
 * and pass its root to bind, which can also be called on a root that is already inflated. bind
 * requires sixteen child views, found in a fixed order, and throws a NullPointerException naming
 * the first absent one. The constructor then fills three optional views by plain findViewById, and
 * each stays null when the layout has no such id.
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

import me.charity.core.frame.XRecyclerView;

/**
 * The sixteen required view fields are final and non-null once built through bind, while
 * headerView, bannerView and extraView may be null and need a check before use.
 */
public final class CsVipcenterFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  /**
   * aliPayView, paymentAgreementCheckbox and wxPayView are typed as plain View, so code that needs
   * a specific widget type must cast them.
   */
  @NonNull
  public final View aliPayView;

  @NonNull
  public final XRecyclerView packageRecyclerView;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final View paymentAgreementCheckbox;

  @NonNull
  public final AppCompatImageView paymentAgreementDesc;

  @NonNull
  public final AppCompatImageView singleAliIcon;

  @NonNull
  public final ConstraintLayout singleAliPay;

  @NonNull
  public final AppCompatTextView singleAliText;

  @NonNull
  public final AppCompatImageView singleWxIcon;

  @NonNull
  public final ConstraintLayout singleWxPay;

  @NonNull
  public final AppCompatTextView singleWxText;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  /** The header, banner and extra views of the later layout version. */
  @Nullable
  public final View headerView;

  /**
   * This field is null whenever the inflated tree has no banner_view id.
   */
  @Nullable
  public final View bannerView;

  @Nullable
  public final View extraView;

  /**
   * Takes only the required views. The three nullable fields are looked up here instead, so they
   * get filled for any caller of the constructor, not only for bind.
   */
  public CsVipcenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull XRecyclerView packageRecyclerView,
      @NonNull AppCompatTextView paymentAgreement, @NonNull View paymentAgreementCheckbox,
      @NonNull AppCompatImageView paymentAgreementDesc, @NonNull AppCompatImageView singleAliIcon,
      @NonNull ConstraintLayout singleAliPay, @NonNull AppCompatTextView singleAliText,
      @NonNull AppCompatImageView singleWxIcon, @NonNull ConstraintLayout singleWxPay,
      @NonNull AppCompatTextView singleWxText, @NonNull AppCompatTextView wxPay,
      @NonNull LinearLayoutCompat wxPayLayout, @NonNull View wxPayView) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.packageRecyclerView = packageRecyclerView;
    this.paymentAgreement = paymentAgreement;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.singleAliIcon = singleAliIcon;
    this.singleAliPay = singleAliPay;
    this.singleAliText = singleAliText;
    this.singleWxIcon = singleWxIcon;
    this.singleWxPay = singleWxPay;
    this.singleWxText = singleWxText;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
    // findViewById also matches rootView itself and returns null when no view has the id, which is
    // why these fields are nullable and bind never fails over them.
    this.headerView = rootView.findViewById(R.id.header_view);
    this.bannerView = rootView.findViewById(R.id.banner_view);
    this.extraView = rootView.findViewById(R.id.extra_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsVipcenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsVipcenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the root; the add happens below only on request.
    View root = inflater.inflate(R.layout.cs_vipcenter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsVipcenterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // This is a labeled block. Any null lookup breaks out past the return, leaving id set to the
    // missing view's id for the message below.
    missingId: {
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

      id = R.id.ali_pay_view;
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      // The result is assigned to an XRecyclerView variable, so the view under
      // package_recycler_view must be that class or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.package_recycler_view;
      XRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      View paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      AppCompatImageView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.single_ali_icon;
      AppCompatImageView singleAliIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleAliIcon == null) {
        break missingId;
      }

      id = R.id.single_ali_pay;
      ConstraintLayout singleAliPay = ViewBindings.findChildViewById(rootView, id);
      if (singleAliPay == null) {
        break missingId;
      }

      id = R.id.single_ali_text;
      AppCompatTextView singleAliText = ViewBindings.findChildViewById(rootView, id);
      if (singleAliText == null) {
        break missingId;
      }

      id = R.id.single_wx_icon;
      AppCompatImageView singleWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleWxIcon == null) {
        break missingId;
      }

      id = R.id.single_wx_pay;
      ConstraintLayout singleWxPay = ViewBindings.findChildViewById(rootView, id);
      if (singleWxPay == null) {
        break missingId;
      }

      id = R.id.single_wx_text;
      AppCompatTextView singleWxText = ViewBindings.findChildViewById(rootView, id);
      if (singleWxText == null) {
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

      // This is reached only when all sixteen lookups succeed. Lookup order decides which id is
      // reported when several are missing: if ali_pay and wx_pay_view are both absent, ali_pay is
      // named.
      return new CsVipcenterFragmentBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, packageRecyclerView, paymentAgreement, paymentAgreementCheckbox,
          paymentAgreementDesc, singleAliIcon, singleAliPay, singleAliText, singleWxIcon,
          singleWxPay, singleWxText, wxPay, wxPayLayout, wxPayView);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the
    // exception text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
