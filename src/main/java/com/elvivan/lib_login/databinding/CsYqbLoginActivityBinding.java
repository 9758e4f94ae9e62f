/*
 * Binds the full-screen login layout: phone and code inputs, the get-code and login text views, a
 * Lottie loading animation, background views, agreement text views and a nested
 * CsOnekeyLoginActivityBinding. Callers get an instance either from inflate, which inflates
 * cs_yqb_login_activity and then binds, or from bind on a view they already hold. bind walks
 * thirteen required child IDs in a fixed order, delegating the onekey_login include to that
 * binding's own bind, and throws for the first missing one.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.lib_login.R;

public final class CsYqbLoginActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final View codeInputView;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final View loginBg;

  @NonNull
  public final AppCompatTextView loginButton;

  /**
   * Typed as LottieAnimationView from the Lottie library, so this module needs that library on its
   * classpath.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Found as a child under mobile_login_layout here, unlike CsXpopupNormalPhoneLoginLayoutBinding,
   * where the field with this name is the root itself.
   */
  @NonNull
  public final ConstraintLayout mobileLoginLayout;

  /**
   * A nested binding built from the view under onekey_login, giving access to that included
   * layout's children through its own fields.
   */
  @NonNull
  public final CsOnekeyLoginActivityBinding onekeyLogin;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final View shuxian;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  public CsYqbLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeEdit, @NonNull View codeInputView,
      @NonNull AppCompatTextView getCode, @NonNull AppCompatImageView imageBg,
      @NonNull View loginBg, @NonNull AppCompatTextView loginButton,
      @NonNull LottieAnimationView lottieLoading, @NonNull ConstraintLayout mobileLoginLayout,
      @NonNull CsOnekeyLoginActivityBinding onekeyLogin, @NonNull AppCompatEditText phoneEdit,
      @NonNull View shuxian, @NonNull AppCompatTextView userAgreement,
      @NonNull AppCompatTextView userAgreementContent) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeInputView = codeInputView;
    this.getCode = getCode;
    this.imageBg = imageBg;
    this.loginBg = loginBg;
    this.loginButton = loginButton;
    this.lottieLoading = lottieLoading;
    this.mobileLoginLayout = mobileLoginLayout;
    this.onekeyLogin = onekeyLogin;
    this.phoneEdit = phoneEdit;
    this.shuxian = shuxian;
    this.userAgreement = userAgreement;
    this.userAgreementContent = userAgreementContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsYqbLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent serves only for layout params, and the manual
   * addView when attachToParent is true means parent must then be non-null.
   */
  @NonNull
  public static CsYqbLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_yqb_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsYqbLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, a break from this labelled block carries the
    // failing ID out; with phone_edit missing, for instance, the nested onekey binding has already
    // been built and is simply discarded.
    missingId: {
      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_input_view;
      View codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.get_code;
      AppCompatTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.login_bg;
      View loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The result is cast to ConstraintLayout on assignment, so a view with this ID but of
      // another type throws ClassCastException instead of returning null.
      id = R.id.mobile_login_layout;
      ConstraintLayout mobileLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginLayout == null) {
        break missingId;
      }

      id = R.id.onekey_login;
      View onekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLogin == null) {
        break missingId;
      }
      // The included view is bound before phone_edit is checked, and whatever
      // CsOnekeyLoginActivityBinding.bind throws passes out of this method unchanged.
      CsOnekeyLoginActivityBinding binding_onekeyLogin = CsOnekeyLoginActivityBinding.bind(onekeyLogin);

      id = R.id.phone_edit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.shuxian;
      View shuxian = ViewBindings.findChildViewById(rootView, id);
      if (shuxian == null) {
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

      // The root is cast and the binding built only after all thirteen lookups succeed, so no
      // partly filled instance can be returned.
      return new CsYqbLoginActivityBinding((ConstraintLayout) rootView, codeEdit, codeInputView,
          getCode, imageBg, loginBg, loginButton, lottieLoading, mobileLoginLayout,
          binding_onekeyLogin, phoneEdit, shuxian, userAgreement, userAgreementContent);
    }
    // Maps the integer in id to a resource name such as package:id/shuxian, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
