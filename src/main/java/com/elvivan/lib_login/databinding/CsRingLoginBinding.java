/*
 * Binds the phone-and-code login layout under a LinearLayout root: two input fields, the send-code
 * and code-login texts, an agreement view and two agreement texts. Each inflate path ends in bind.
 * bind finds the seven children by id in the order the fields are declared and throws for the
 * first one absent, so a returned instance always has all seven non-null. Instances are immutable,
 * so each new view tree needs its own inflate or bind call.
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
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds typed references to the views of R.layout.cs_ring_login that its callers use.
 */
public final class CsRingLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvCodeLogin;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View checkAgreement;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  private CsRingLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etCode, @NonNull AppCompatTextView tvSendCode, @NonNull AppCompatTextView tvCodeLogin, @NonNull View checkAgreement, @NonNull AppCompatTextView tvUserAgreement, @NonNull AppCompatTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvCodeLogin = tvCodeLogin;
    this.checkAgreement = checkAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsRingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root LinearLayout has no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsRingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // it. The view joins parent only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.cs_ring_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsRingLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.et_phone;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
      // an id found elsewhere in the window does not count.
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      AppCompatTextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      View checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the root of cs_ring_login is; any
      // other root type throws ClassCastException.
      return new CsRingLoginBinding((LinearLayout) rootView, etPhone, etCode, tvSendCode, tvCodeLogin, checkAgreement, tvUserAgreement, tvPrivacyPolicy);
    }
    // Example: if et_code is missing, etPhone was already found, id equals R.id.et_code, and the
    // exception names that entry while the remaining five ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
