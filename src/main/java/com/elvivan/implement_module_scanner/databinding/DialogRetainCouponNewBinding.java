/*
 * Keeps typed references to the ten child views of the dialog_retain_coupon_new layout and to its
 * ConstraintLayout root, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required id beneath the root in a fixed
 * order, then either builds the binding or throws an error naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views of the tree it was built from.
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
 * Binding for dialog_retain_coupon_new.
 */
public final class DialogRetainCouponNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Typed only as View, so callers get only View methods without a cast. The same holds for
   * closeButton, txtPay and checkboxArea.
   */
  @NonNull
  public final View agreementCheck;

  @NonNull
  public final TextView paymentAgreementDesc;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View txtPay;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final View checkboxArea;

  private DialogRetainCouponNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBackground, @NonNull AppCompatTextView priceText, @NonNull View agreementCheck, @NonNull TextView paymentAgreementDesc, @NonNull TextView buttonText, @NonNull View closeButton, @NonNull View txtPay, @NonNull TextView goodsName, @NonNull AppCompatTextView paymentAgreement, @NonNull View checkboxArea) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.priceText = priceText;
    this.agreementCheck = agreementCheck;
    this.paymentAgreementDesc = paymentAgreementDesc;
    this.buttonText = buttonText;
    this.closeButton = closeButton;
    this.txtPay = txtPay;
    this.goodsName = goodsName;
    this.paymentAgreement = paymentAgreement;
    this.checkboxArea = checkboxArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root carries no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added to it
   * with addView.
   */
  @NonNull
  public static DialogRetainCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent is still passed so the inflater can build
    // matching layout params, and inflate then returns the inflated root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.dialog_retain_coupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only ones inflated here. The root must
   * be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static DialogRetainCouponNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block, skips the constructor and reaches the exception, so lookups
    // stop at the first missing view.
    missingId: {
      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Example: if img_background is found but price_text is not, id stays R.id.price_text. The
      // remaining eight ids are never searched, and the exception names price_text.
      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      View txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.checkbox_area;
      View checkboxArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxArea == null) {
        break missingId;
      }

      return new DialogRetainCouponNewBinding((ConstraintLayout) rootView, imgBackground, priceText, agreementCheck, paymentAgreementDesc, buttonText, closeButton, txtPay, goodsName, paymentAgreement, checkboxArea);
    }
    // Converts the numeric id back to its resource name, in package:id/entry form, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
