/*
 * Binds the plain phone-login sub-layout: phone and SMS-code inputs, the send-code and login text
 * views, and two agreement text views. It is used on its own through inflate, or by calling bind
 * on an already-inflated included view, as CsXpopupMobileLoginBinding does. bind checks the
 * required children in a fixed order and throws for the first one absent, naming it by resource
 * name. The root itself is reused as mobileLoginLayout instead of being looked up.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

public final class CsXpopupNormalPhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View codeInputView;

  @NonNull
  public final AppCompatEditText mobileInput;

  /**
   * Points to the same object as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout mobileLoginLayout;

  @NonNull
  public final AppCompatTextView mobileLogin;

  @NonNull
  public final AppCompatTextView sendSmsCode;

  @NonNull
  public final AppCompatEditText smsCodeInput;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  public CsXpopupNormalPhoneLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View codeInputView, @NonNull AppCompatEditText mobileInput,
      @NonNull ConstraintLayout mobileLoginLayout, @NonNull AppCompatTextView mobileLogin,
      @NonNull AppCompatTextView sendSmsCode, @NonNull AppCompatEditText smsCodeInput,
      @NonNull AppCompatTextView userAgreement,
      @NonNull AppCompatTextView userAgreementContent) {
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.mobileInput = mobileInput;
    this.mobileLoginLayout = mobileLoginLayout;
    this.mobileLogin = mobileLogin;
    this.sendSmsCode = sendSmsCode;
    this.smsCodeInput = smsCodeInput;
    this.userAgreement = userAgreement;
    this.userAgreementContent = userAgreementContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and never lets the inflater attach; when attachToParent
   * is true the view is added here, which requires parent to be non-null.
   */
  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_xpopup_normal_phone_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupNormalPhoneLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that came
    // back null; for example, a missing sms_code_input stops the search there and the
    // user_agreement checks never run.
    missingId: {
      id = R.id.code_input_view;
      View codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      // The root view doubles as the mobile login layout.
      ConstraintLayout mobileLoginLayout = (ConstraintLayout) rootView;

      // Reusing the root sets no ID, so the root can never be the view reported missing; id still
      // holds mobile_input until this assignment.
      id = R.id.mobile_login;
      AppCompatTextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      AppCompatTextView sendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_input;
      AppCompatEditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      AppCompatTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      AppCompatTextView userAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementContent == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; a root that is not a ConstraintLayout
      // would already have failed at the earlier cast.
      return new CsXpopupNormalPhoneLoginLayoutBinding((ConstraintLayout) rootView, codeInputView,
          mobileInput, mobileLoginLayout, mobileLogin, sendSmsCode, smsCodeInput, userAgreement,
          userAgreementContent);
    }
    // Resolves the stored integer to a name such as package:id/sms_code_input for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
