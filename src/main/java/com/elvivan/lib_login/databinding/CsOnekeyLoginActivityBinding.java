/*
 * Gives typed access to the six required child views of the one-key login activity layout, rooted
 * in a ConstraintLayout. The inflate overloads create the tree and pass it to bind, which resolves
 * ids in declaration order, from check_view to service_tip. It constructs the holder only after
 * all six are found. A layout lacking any of them makes bind throw instead of returning a partly
 * filled binding, so each public field can be used without null checks.
 */
package com.elvivan.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.lib_login.R;

/**
 * Holds typed references to the views of R.layout.cs_onekey_login_activity that its callers use.
 */
public final class CsOnekeyLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may put any widget type under check_view.
   */
  @NonNull
  public final View checkView;

  @NonNull
  public final AppCompatTextView okeyLogin;

  @NonNull
  public final AppCompatTextView otherLogin;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView protocolText;

  @NonNull
  public final AppCompatTextView serviceTip;

  private CsOnekeyLoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View checkView, @NonNull AppCompatTextView okeyLogin, @NonNull AppCompatTextView otherLogin, @NonNull AppCompatTextView phoneNumber, @NonNull AppCompatTextView protocolText, @NonNull AppCompatTextView serviceTip) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.okeyLogin = okeyLogin;
    this.otherLogin = otherLogin;
    this.phoneNumber = phoneNumber;
    this.protocolText = protocolText;
    this.serviceTip = serviceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attachment happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cs_onekey_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsOnekeyLoginActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.check_view;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.okey_login;
      AppCompatTextView okeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (okeyLogin == null) {
        break missingId;
      }

      id = R.id.other_login;
      AppCompatTextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.service_tip;
      AppCompatTextView serviceTip = ViewBindings.findChildViewById(rootView, id);
      if (serviceTip == null) {
        break missingId;
      }

      // rootView must be this layout's top-level ConstraintLayout; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new CsOnekeyLoginActivityBinding((ConstraintLayout) rootView, checkView, okeyLogin, otherLogin, phoneNumber, protocolText, serviceTip);
    }
    // Reached only via break, with id naming the first missing view; if okey_login were absent,
    // the message ends in its resource name and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
