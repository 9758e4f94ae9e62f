/*
 * Binds a LinearLayout holding a mobile text, a code input and two action texts. The inflate
 * overloads inflate cs_singlephone_sendcode and pass the root to bind. bind fetches tv_mobile,
 * et_code, tv_send_code and tv_code_login in turn, and only then builds the immutable holder. A
 * missing child aborts with a NullPointerException carrying that child's resource name, so no
 * half-built binding is returned.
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
 * Holds typed references to the views of R.layout.cs_singlephone_sendcode that its callers use.
 */
public final class CsSinglephoneSendcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvCodeLogin;

  private CsSinglephoneSendcodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvMobile, @NonNull AppCompatEditText etCode, @NonNull AppCompatTextView tvSendCode, @NonNull AppCompatTextView tvCodeLogin) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvCodeLogin = tvCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsSinglephoneSendcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams; the caller adds getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsSinglephoneSendcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView lets a non-null parent shape
    // LayoutParams while attachment stays optional.
    View root = inflater.inflate(R.layout.cs_singlephone_sendcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsSinglephoneSendcodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The et_code id is also used by CsRingLoginBinding, but each binding searches only under
      // the rootView it is given, so the two do not clash.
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

      return new CsSinglephoneSendcodeBinding((LinearLayout) rootView, tvMobile, etCode, tvSendCode, tvCodeLogin);
    }
    // If tv_mobile is absent, id is R.id.tv_mobile here and none of the other three views are
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
