package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs xpopup user agreement binding.
 */
public final class CsXpopupUserAgreementBinding implements ViewBinding {
  /**
   * Unlike the other popups here, this layout's root is a LinearLayoutCompat. bind casts to that
   * type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView exitApp;

  @NonNull
  public final AppCompatTextView startApp;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public CsXpopupUserAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView exitApp, @NonNull AppCompatTextView startApp,
      @NonNull AppCompatTextView userAgreementContent, @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.exitApp = exitApp;
    this.startApp = startApp;
    this.userAgreementContent = userAgreementContent;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup user agreement binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup user agreement binding
   */
  @NonNull
  public static CsXpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup user agreement binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup user agreement binding
   */
  @NonNull
  public static CsXpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens after inflation so bind gets the layout root. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cs_xpopup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup user agreement binding.
   *
   * @param rootView the root view
   * @return the cs xpopup user agreement binding
   */
  @NonNull
  public static CsXpopupUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Checks run exitApp, startApp, userAgreementContent, xpopupTitle. The first missing view
      // stops the checks and is the one reported.
      id = R.id.exit_app;
      // The assignment casts to AppCompatTextView, so another view class under exit_app throws
      // ClassCastException here.
      AppCompatTextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.start_app;
      AppCompatTextView startApp = ViewBindings.findChildViewById(rootView, id);
      if (startApp == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      AppCompatTextView userAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementContent == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CsXpopupUserAgreementBinding((LinearLayoutCompat) rootView, exitApp, startApp,
          userAgreementContent, xpopupTitle);
    }
    // Reached only through a break. id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
