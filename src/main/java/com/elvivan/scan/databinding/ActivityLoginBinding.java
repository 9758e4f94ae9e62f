/*
 * Wraps the login layout's nine required children: two edit texts, two images, a Lottie loading
 * view and four text views. The inflate overloads inflate without letting the inflater attach and
 * pass the root to bind. bind walks the ids in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with its resource name. Several field names differ from their
 * layout ids, so the lookup lines, not the names, show which view each field holds.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_login that its callers use.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.sms_code_input, while etPhone below is bound to R.id.mobile_input.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Bound to R.id.login_title, not to an id named after the field.
   */
  @NonNull
  public final TextView loginHint;

  @NonNull
  public final TextView mobileLogin;

  @NonNull
  public final TextView sendSmsCode;

  /**
   * tvAgreement is the user_agreement_content text; the user_agreement id belongs to the
   * userAgreement image below.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatImageView userAgreement;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivBack, @NonNull LottieAnimationView loadingView, @NonNull TextView loginHint, @NonNull TextView mobileLogin, @NonNull TextView sendSmsCode, @NonNull TextView tvAgreement, @NonNull AppCompatImageView userAgreement) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.loginHint = loginHint;
    this.mobileLogin = mobileLogin;
    this.sendSmsCode = sendSmsCode;
    this.tvAgreement = tvAgreement;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though it does not
    // attach. Attaching needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The lookups run in constructor-argument order. With a layout missing both send_sms_code and
    // user_agreement, the first break happens at send_sms_code, so only that id is reported.
    missingId: {
      id = R.id.sms_code_input;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      TextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      TextView sendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCode == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      AppCompatImageView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // All nine views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etCode, etPhone, ivBack, loadingView, loginHint, mobileLogin, sendSmsCode, tvAgreement, userAgreement);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
