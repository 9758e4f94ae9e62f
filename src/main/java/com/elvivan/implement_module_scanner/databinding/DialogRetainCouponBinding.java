/*
 * Holds typed references to the 8 child views of dialog_retain_coupon plus its ConstraintLayout
 * root. Both inflate overloads inflate the layout and delegate to bind. bind resolves each id in a
 * fixed order inside a labelled block. The first null lookup breaks out to a NullPointerException
 * naming that id. Otherwise the checked references go to the private constructor.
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
 * Binding for dialog_retain_coupon.
 */
public final class DialogRetainCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCountdown;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View txtPay;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final View agreementCheck;

  @NonNull
  public final View agreementLayout;

  /**
   * Called only from bind, with arguments already checked for null and given in the same order as
   * the lookups.
   */
  private DialogRetainCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCountdown, @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView btnClose, @NonNull TextView btnConfirm, @NonNull View txtPay, @NonNull AppCompatTextView paymentAgreement, @NonNull View agreementCheck, @NonNull View agreementLayout) {
    this.rootView = rootView;
    this.txtCountdown = txtCountdown;
    this.imgBackground = imgBackground;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.txtPay = txtPay;
    this.paymentAgreement = paymentAgreement;
    this.agreementCheck = agreementCheck;
    this.agreementLayout = agreementLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have no ViewGroup to build layout
    // params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. Attaching, if requested, is
    // done by addView afterwards.
    View root = inflater.inflate(R.layout.dialog_retain_coupon, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainCouponBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the throw after the block reports the one that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If txt_countdown is absent, it alone
      // is reported, whatever else is missing.
      id = R.id.txt_countdown;
      TextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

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

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      View txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      View agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      View agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 8 children resolve, so a wrong root
      // class shows up here as ClassCastException.
      return new DialogRetainCouponBinding((ConstraintLayout) rootView, txtCountdown, imgBackground, btnClose, btnConfirm, txtPay, paymentAgreement, agreementCheck, agreementLayout);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
