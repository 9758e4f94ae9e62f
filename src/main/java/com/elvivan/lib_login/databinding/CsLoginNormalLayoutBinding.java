/*
 * Looks up the twelve views of the normal login form (account, password, links and buttons) below
 * a root and keeps them for callers. inflate builds the layout and calls bind. bind checks the ids
 * in a fixed order and throws, naming the first one missing, so a returned binding never holds a
 * null field.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_login.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds typed references to the views of R.layout.cs_login_normal_layout that its callers use.
 */
public final class CsLoginNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView skipSplash;

  @NonNull
  public final AppCompatImageView clickAliPayJoinPoint;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatEditText accountText;

  /**
   * Typed only as View, so callers get no widget-specific API from it; the same holds for
   * guideShown and agreement.
   */
  @NonNull
  public final View passwordView;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final View guideShown;

  @NonNull
  public final AppCompatTextView policy;

  @NonNull
  public final AppCompatTextView register;

  @NonNull
  public final View agreement;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CsLoginNormalLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView skipSplash, @NonNull AppCompatImageView clickAliPayJoinPoint, @NonNull AppCompatTextView appName, @NonNull AppCompatEditText accountText, @NonNull View passwordView, @NonNull AppCompatEditText passwordEdit, @NonNull AppCompatTextView forgotPassword, @NonNull AppCompatTextView loginButton, @NonNull View guideShown, @NonNull AppCompatTextView policy, @NonNull AppCompatTextView register, @NonNull View agreement) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.clickAliPayJoinPoint = clickAliPayJoinPoint;
    this.appName = appName;
    this.accountText = accountText;
    this.passwordView = passwordView;
    this.passwordEdit = passwordEdit;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.guideShown = guideShown;
    this.policy = policy;
    this.register = register;
    this.agreement = agreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsLoginNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsLoginNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.cs_login_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsLoginNormalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The order matters only for the error: with both account_text and password_edit missing, the
    // message names account_text because it is checked first.
    missingId: {
      id = R.id.skip_splash;
      // findChildViewById searches below rootView only, so an id placed on the root itself is not
      // found.
      AppCompatImageView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.click_ali_pay_join_point;
      AppCompatImageView clickAliPayJoinPoint = ViewBindings.findChildViewById(rootView, id);
      if (clickAliPayJoinPoint == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.account_text;
      // The result is typed as AppCompatEditText, so a view of an unrelated class under this id
      // fails with ClassCastException at this assignment.
      AppCompatEditText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.password_view;
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.password_edit;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.guide_shown;
      View guideShown = ViewBindings.findChildViewById(rootView, id);
      if (guideShown == null) {
        break missingId;
      }

      id = R.id.policy;
      AppCompatTextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twelve views were found.
      id = R.id.agreement;
      View agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new CsLoginNormalLayoutBinding((LinearLayout) rootView, skipSplash, clickAliPayJoinPoint, appName, accountText, passwordView, passwordEdit, forgotPassword, loginButton, guideShown, policy, register, agreement);
    }
    // getResourceName returns package:id/name; for the account field, for example, it ends in
    // id/account_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
