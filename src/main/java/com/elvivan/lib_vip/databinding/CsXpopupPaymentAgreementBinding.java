/*
 * Binds the views of the cs_xpopup_payment_agreement layout: an image, two text views, a progress
 * bar, a BridgeWebView and a close image, under a ConstraintLayout root. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds all six children by id in a fixed
 * order. It stops at the first missing one with a NullPointerException naming its id, and
 * otherwise passes them all to the constructor.
 */
package com.elvivan.lib_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.lib_vip.R;

public final class CsXpopupPaymentAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentAgreementImage;

  @NonNull
  public final AppCompatTextView startNextStep;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ProgressBar waitingProgress;

  /**
   * Typed as the jsbridge library's BridgeWebView, so callers get that class's bridge methods
   * without casting.
   */
  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public CsXpopupPaymentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentAgreementImage, @NonNull AppCompatTextView startNextStep,
      @NonNull AppCompatTextView title, @NonNull ProgressBar waitingProgress,
      @NonNull BridgeWebView webView, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.paymentAgreementImage = paymentAgreementImage;
    this.startNextStep = startNextStep;
    this.title = title;
    this.waitingProgress = waitingProgress;
    this.webView = webView;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching happens below, so a call with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.cs_xpopup_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupPaymentAgreementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report which view is missing.
    int id;
    // Lookups run in the order of the constructor's parameters. For example, if web_view is
    // missing, the four lookups before it succeed and the message names web_view, whether or not
    // xpopup_close exists.
    missingId: {
      id = R.id.payment_agreement_image;
      AppCompatImageView paymentAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementImage == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waiting_progress;
      ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException, but only after all six lookups have succeeded.
      return new CsXpopupPaymentAgreementBinding((ConstraintLayout) rootView, paymentAgreementImage,
          startNextStep, title, waitingProgress, webView, xpopupClose);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
