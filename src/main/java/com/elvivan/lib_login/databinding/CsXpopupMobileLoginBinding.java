/*
 * Binds the login popup layout, exposing its title, close icon and two nested sub-layout bindings
 * as non-null fields. Both inflate overloads end in bind, which resolves every required child once
 * and throws if one is absent. The two nested parts are bound through
 * CsXpopupNormalPhoneLoginLayoutBinding.bind and CsXpopupOnekeyLoginLayoutBinding.bind, so their
 * own required-view checks run inside this single call.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.lib_login.R;

public final class CsXpopupMobileLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loginTitle;

  /**
   * This field holds a binding rather than a view; its root is the view found under
   * normal_login_layout, so its fields reach that included layout's children.
   */
  @NonNull
  public final CsXpopupNormalPhoneLoginLayoutBinding normalLoginLayout;

  @NonNull
  public final CsXpopupOnekeyLoginLayoutBinding onekeyLogin;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public CsXpopupMobileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loginTitle,
      @NonNull CsXpopupNormalPhoneLoginLayoutBinding normalLoginLayout,
      @NonNull CsXpopupOnekeyLoginLayoutBinding onekeyLogin,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.normalLoginLayout = normalLoginLayout;
    this.onekeyLogin = onekeyLogin;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent can still supply layout params, then adds the view
   * itself when asked; attachToParent true needs a non-null parent, because addView is called on
   * it directly.
   */
  @NonNull
  public static CsXpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_xpopup_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labelled block leaves id
    // holding the first missing ID in lookup order.
    missingId: {
      id = R.id.login_title;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.normal_login_layout;
      View normalLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginLayout == null) {
        break missingId;
      }
      CsXpopupNormalPhoneLoginLayoutBinding binding_normalLoginLayout = CsXpopupNormalPhoneLoginLayoutBinding.bind(normalLoginLayout);

      id = R.id.onekey_login;
      View onekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (onekeyLogin == null) {
        break missingId;
      }
      CsXpopupOnekeyLoginLayoutBinding binding_onekeyLogin = CsXpopupOnekeyLoginLayoutBinding.bind(onekeyLogin);

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new CsXpopupMobileLoginBinding((ConstraintLayout) rootView, loginTitle,
          binding_normalLoginLayout, binding_onekeyLogin, xpopupClose);
    }
    // Turns the integer ID into its full resource name, of the form package:id/xpopup_close, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
