/*
 * Holds typed references to the 11 child views of dialog_retain_cancel_pay plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand it to bind. bind
 * resolves each id in a fixed order within a labelled block. It throws NullPointerException naming
 * the first id with no view, or passes all references to the private constructor.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for dialog_retain_cancel_pay.
 */
public final class DialogRetainCancelPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView adEnabled;

  @NonNull
  public final View txtPay;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView backPressEnabled;

  @NonNull
  public final View agreementLayout;

  @NonNull
  public final View agreementCheck;

  @NonNull
  public final TextView paymentAgreementDesc;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Parameter order matches the lookup order in bind, which passes arguments positionally.
   * Reordering either side without the other would swap views of compatible types silently.
   */
  private DialogRetainCancelPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView btnClose, @NonNull TextView adEnabled, @NonNull View txtPay, @NonNull TextView originalPrice, @NonNull TextView backPressEnabled, @NonNull View agreementLayout, @NonNull View agreementCheck, @NonNull TextView paymentAgreementDesc, @NonNull AppCompatTextView paymentAgreement, @NonNull AppCompatTextView priceText) {
    // Assignments to the final fields can come in any order, because the constructor reads none of
    // them. Each field is assigned exactly once.
    this.priceText = priceText;
    this.paymentAgreement = paymentAgreement;
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.btnClose = btnClose;
    this.adEnabled = adEnabled;
    this.txtPay = txtPay;
    this.originalPrice = originalPrice;
    this.backPressEnabled = backPressEnabled;
    this.agreementLayout = agreementLayout;
    this.agreementCheck = agreementCheck;
    this.paymentAgreementDesc = paymentAgreementDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainCancelPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainCancelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root for bind. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_retain_cancel_pay, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainCancelPayBinding bind(@NonNull View rootView) {
    // Left at the id of the last attempted lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with ad_enabled and price_text both missing,
      // only ad_enabled is reported, and price_text is never searched.
      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ad_enabled;
      TextView adEnabled = ViewBindings.findChildViewById(rootView, id);
      if (adEnabled == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      View txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.back_press_enabled;
      TextView backPressEnabled = ViewBindings.findChildViewById(rootView, id);
      if (backPressEnabled == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      View agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      View agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.payment_agreement_desc;
      TextView paymentAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementDesc == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all 11 children have been found, so a
      // different root class raises ClassCastException here.
      return new DialogRetainCancelPayBinding((ConstraintLayout) rootView, imgBackground, btnClose, adEnabled, txtPay, originalPrice, backPressEnabled, agreementLayout, agreementCheck, paymentAgreementDesc, paymentAgreement, priceText);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
