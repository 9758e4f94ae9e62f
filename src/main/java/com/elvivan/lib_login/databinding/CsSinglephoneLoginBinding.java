/*
 * Binds the single-phone login layout, a LinearLayout holding a welcome text, a phone input and a
 * next-step text. Inflating leads into bind, which looks up tv_welcome, et_phone and next_step in
 * that order. It constructs the holder only when all three exist, and the first one missing ends
 * in an exception naming its id.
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
 * Holds typed references to the views of R.layout.cs_singlephone_login that its callers use.
 */
public final class CsSinglephoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatTextView nextStep;

  private CsSinglephoneLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvWelcome, @NonNull AppCompatEditText etPhone, @NonNull AppCompatTextView nextStep) {
    this.rootView = rootView;
    this.tvWelcome = tvWelcome;
    this.etPhone = etPhone;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsSinglephoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsSinglephoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.cs_singlephone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsSinglephoneLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must itself be a LinearLayout or
      // the cast throws.
      return new CsSinglephoneLoginBinding((LinearLayout) rootView, tvWelcome, etPhone, nextStep);
    }
    // For example, a layout lacking next_step reaches here with id set to R.id.next_step, and
    // getResourceName yields its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
