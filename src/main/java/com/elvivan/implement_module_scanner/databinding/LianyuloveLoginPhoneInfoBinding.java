/*
 * Gives typed references to the six children of the lianyulove_login_phone_info layout under a
 * LinearLayout root. They are a phone number view, an error text, a one-key login button, a cancel
 * button, an agreement icon and a protocol text. Both inflate overloads funnel into bind, which
 * fails fast on the first missing id, so every field of a returned binding is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds typed references to the views of R.layout.lianyulove_login_phone_info that its callers use.
 */
public final class LianyuloveLoginPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView phoneNumberView;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView oneKeyLoginButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * The only child typed as plain View; the others are AppCompatTextView.
   */
  @NonNull
  public final View agreementIcon;

  @NonNull
  public final AppCompatTextView protocolTextView;

  private LianyuloveLoginPhoneInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView phoneNumberView, @NonNull AppCompatTextView errorTextView, @NonNull AppCompatTextView oneKeyLoginButton, @NonNull AppCompatTextView cancelButton, @NonNull View agreementIcon, @NonNull AppCompatTextView protocolTextView) {
    this.rootView = rootView;
    this.phoneNumberView = phoneNumberView;
    this.errorTextView = errorTextView;
    this.oneKeyLoginButton = oneKeyLoginButton;
    this.cancelButton = cancelButton;
    this.agreementIcon = agreementIcon;
    this.protocolTextView = protocolTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LianyuloveLoginPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LianyuloveLoginPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching. The later addView attaches only when
    // attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.lianyulove_login_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LianyuloveLoginPhoneInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // Lookups go phone_number_view, error_text_view, one_key_login_button, cancel_button,
    // agreement_icon, then protocol_text_view, and the first null stops the chain.
    missingId: {
      id = R.id.phone_number_view;
      AppCompatTextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.one_key_login_button;
      AppCompatTextView oneKeyLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLoginButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.agreement_icon;
      View agreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.protocol_text_view;
      AppCompatTextView protocolTextView = ViewBindings.findChildViewById(rootView, id);
      if (protocolTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other root types throw ClassCastException here.
      return new LianyuloveLoginPhoneInfoBinding((LinearLayout) rootView, phoneNumberView, errorTextView, oneKeyLoginButton, cancelButton, agreementIcon, protocolTextView);
    }
    // For example, with cancel_button absent, the first three lookups succeed and id remains
    // R.id.cancel_button. The exception message then ends with id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
