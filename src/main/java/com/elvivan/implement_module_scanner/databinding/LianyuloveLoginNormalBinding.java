/*
 * Exposes ten child views of the lianyulove_login_normal layout through final fields on a
 * LinearLayout root. They include phone and verification-code inputs, a send-code view, a login
 * button, an agreement view and a title. inflate creates the tree and passes it to bind, and bind
 * is also the entry point for a tree inflated elsewhere. The constructor is private, so a binding
 * exists only after every lookup has returned a view.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds typed references to the views of R.layout.lianyulove_login_normal that its callers use.
 */
public final class LianyuloveLoginNormalBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns the narrower LinearLayout type
   * instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are switchLoginView, agreementCheckBox and extraView. Callers must
   * cast these to use widget-specific methods.
   */
  @NonNull
  public final View mobileLogin;

  @NonNull
  public final View switchLoginView;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText verifyCodeInput;

  @NonNull
  public final AppCompatTextView sendCodeView;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final View agreementCheckBox;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView otherLoginView;

  @NonNull
  public final View extraView;

  private LianyuloveLoginNormalBinding(@NonNull LinearLayout rootView, @NonNull View mobileLogin, @NonNull View switchLoginView, @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText verifyCodeInput, @NonNull AppCompatTextView sendCodeView, @NonNull AppCompatTextView loginButton, @NonNull View agreementCheckBox, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView otherLoginView, @NonNull View extraView) {
    this.rootView = rootView;
    this.mobileLogin = mobileLogin;
    this.switchLoginView = switchLoginView;
    this.phoneInput = phoneInput;
    this.verifyCodeInput = verifyCodeInput;
    this.sendCodeView = sendCodeView;
    this.loginButton = loginButton;
    this.agreementCheckBox = agreementCheckBox;
    this.titleView = titleView;
    this.otherLoginView = otherLoginView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LianyuloveLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LianyuloveLoginNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching, if requested, happens in the separate addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lianyulove_login_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LianyuloveLoginNormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // The lookups run in field order from mobile_login to extra_view, and only the first failure
    // is seen. Changing the order therefore changes which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.mobile_login;
      View mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.switch_login_view;
      View switchLoginView = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginView == null) {
        break missingId;
      }

      id = R.id.phone_input;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      AppCompatEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.send_code_view;
      AppCompatTextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.agreement_check_box;
      View agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      AppCompatTextView otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other type makes bind throw
      // ClassCastException even though all ten children were found.
      return new LianyuloveLoginNormalBinding((LinearLayout) rootView, mobileLogin, switchLoginView, phoneInput, verifyCodeInput, sendCodeView, loginButton, agreementCheckBox, titleView, otherLoginView, extraView);
    }
    // getResourceName turns the failing id back into its package:type/entry name. For example, the
    // name ends in id/verify_code_input when that input is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
