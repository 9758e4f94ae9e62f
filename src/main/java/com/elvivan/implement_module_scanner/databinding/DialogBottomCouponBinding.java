/*
 * Holds typed references to the 11 child views of dialog_bottom_coupon plus its ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass it to bind. bind resolves each id in a
 * fixed order inside a labelled block. A null lookup breaks out to a NullPointerException naming
 * that id. A complete pass builds the instance through the private constructor.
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
 * Binding for dialog_bottom_coupon.
 */
public final class DialogBottomCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imageTips;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMinute;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtPayText;

  @NonNull
  public final View txtPay;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final View checkAgreement;

  @NonNull
  public final View layoutAgreement;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private DialogBottomCouponBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imageTips, @NonNull TextView txtHour, @NonNull TextView txtMinute, @NonNull TextView txtSecond, @NonNull TextView txtPayText, @NonNull View txtPay, @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView paymentAgreement, @NonNull View checkAgreement, @NonNull View layoutAgreement) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imageTips = imageTips;
    this.txtHour = txtHour;
    this.txtMinute = txtMinute;
    this.txtSecond = txtSecond;
    this.txtPayText = txtPayText;
    this.txtPay = txtPay;
    this.imgClose = imgClose;
    this.paymentAgreement = paymentAgreement;
    this.checkAgreement = checkAgreement;
    this.layoutAgreement = layoutAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied, because there is no
    // ViewGroup to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind needs. A non-null
    // parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.dialog_bottom_coupon, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCouponBinding bind(@NonNull View rootView) {
    // Stays at the id last looked up, so the throw after the block names the view that was
    // missing.
    int id;
    missingId: {
      // Order matters for reporting: if img_background and txt_minute are both absent, the
      // exception names only img_background, because the first null breaks out immediately.
      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.image_tips;
      AppCompatImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.txt_hour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.txt_minute;
      TextView txtMinute = ViewBindings.findChildViewById(rootView, id);
      if (txtMinute == null) {
        break missingId;
      }

      id = R.id.txt_second;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txt_pay_text;
      TextView txtPayText = ViewBindings.findChildViewById(rootView, id);
      if (txtPayText == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      View txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      View checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      View layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      // ConstraintLayout cast of the root occurs only after all 11 lookups succeed, so a wrong
      // root class raises ClassCastException only on an otherwise complete layout.
      return new DialogBottomCouponBinding((ConstraintLayout) rootView, imgBackground, imageTips, txtHour, txtMinute, txtSecond, txtPayText, txtPay, imgClose, paymentAgreement, checkAgreement, layoutAgreement);
    }
    // Resource name of the failed id, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
