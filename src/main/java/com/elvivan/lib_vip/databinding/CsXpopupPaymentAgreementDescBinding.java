/*
 * Binds the fourteen child views of the cs_xpopup_payment_agreement_desc layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and route the root through
 * bind. bind looks up each child by id, in alphabetical order of the ids. It either builds the
 * binding from all of them or throws a NullPointerException naming the first id that is missing.
 * The binding holds only these final view references.
 */
package com.elvivan.lib_vip.databinding;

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

import com.elvivan.lib_vip.R;

public final class CsXpopupPaymentAgreementDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView automaticRenewal;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatImageView node1;

  @NonNull
  public final AppCompatImageView node2;

  @NonNull
  public final AppCompatImageView node3;

  @NonNull
  public final AppCompatImageView node4;

  /**
   * Declared as a plain View, so only base View methods apply to it without a cast.
   */
  @NonNull
  public final View nodeLine;

  @NonNull
  public final AppCompatImageView paymentAgreementImage;

  @NonNull
  public final AppCompatTextView renewalDesc;

  @NonNull
  public final AppCompatTextView renewalRemind;

  @NonNull
  public final AppCompatTextView renewalTime;

  @NonNull
  public final AppCompatTextView startNextStep;

  @NonNull
  public final AppCompatTextView startOnTrial;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public CsXpopupPaymentAgreementDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView automaticRenewal, @NonNull AppCompatTextView currentTime,
      @NonNull AppCompatImageView node1, @NonNull AppCompatImageView node2,
      @NonNull AppCompatImageView node3, @NonNull AppCompatImageView node4,
      @NonNull View nodeLine, @NonNull AppCompatImageView paymentAgreementImage,
      @NonNull AppCompatTextView renewalDesc, @NonNull AppCompatTextView renewalRemind,
      @NonNull AppCompatTextView renewalTime, @NonNull AppCompatTextView startNextStep,
      @NonNull AppCompatTextView startOnTrial, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.automaticRenewal = automaticRenewal;
    this.currentTime = currentTime;
    this.node1 = node1;
    this.node2 = node2;
    this.node3 = node3;
    this.node4 = node4;
    this.nodeLine = nodeLine;
    this.paymentAgreementImage = paymentAgreementImage;
    this.renewalDesc = renewalDesc;
    this.renewalRemind = renewalRemind;
    this.renewalTime = renewalTime;
    this.startNextStep = startNextStep;
    this.startOnTrial = startOnTrial;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is a separate step below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cs_xpopup_payment_agreement_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupPaymentAgreementDescBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report which view is missing.
    int id;
    // Each failed check breaks out with id set to the view that was not found. For example, if
    // node3 is missing, the lookups from automatic_renewal through node2 succeed, id then holds
    // node3, and the remaining lookups are skipped, so a missing node_line would go unreported.
    missingId: {
      id = R.id.automatic_renewal;
      AppCompatTextView automaticRenewal = ViewBindings.findChildViewById(rootView, id);
      if (automaticRenewal == null) {
        break missingId;
      }

      id = R.id.current_time;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.node1;
      AppCompatImageView node1 = ViewBindings.findChildViewById(rootView, id);
      if (node1 == null) {
        break missingId;
      }

      id = R.id.node2;
      AppCompatImageView node2 = ViewBindings.findChildViewById(rootView, id);
      if (node2 == null) {
        break missingId;
      }

      id = R.id.node3;
      AppCompatImageView node3 = ViewBindings.findChildViewById(rootView, id);
      if (node3 == null) {
        break missingId;
      }

      id = R.id.node4;
      AppCompatImageView node4 = ViewBindings.findChildViewById(rootView, id);
      if (node4 == null) {
        break missingId;
      }

      id = R.id.node_line;
      View nodeLine = ViewBindings.findChildViewById(rootView, id);
      if (nodeLine == null) {
        break missingId;
      }

      // payment_agreement_image, start_next_step and xpopup_close use the same id constants as the
      // payment agreement popup binding. That works because findChildViewById searches only under
      // the root it is given.
      id = R.id.payment_agreement_image;
      AppCompatImageView paymentAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementImage == null) {
        break missingId;
      }

      id = R.id.renewal_desc;
      AppCompatTextView renewalDesc = ViewBindings.findChildViewById(rootView, id);
      if (renewalDesc == null) {
        break missingId;
      }

      id = R.id.renewal_remind;
      AppCompatTextView renewalRemind = ViewBindings.findChildViewById(rootView, id);
      if (renewalRemind == null) {
        break missingId;
      }

      id = R.id.renewal_time;
      AppCompatTextView renewalTime = ViewBindings.findChildViewById(rootView, id);
      if (renewalTime == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.start_on_trial;
      AppCompatTextView startOnTrial = ViewBindings.findChildViewById(rootView, id);
      if (startOnTrial == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all fourteen lookups have passed.
      return new CsXpopupPaymentAgreementDescBinding((ConstraintLayout) rootView, automaticRenewal,
          currentTime, node1, node2, node3, node4, nodeLine, paymentAgreementImage, renewalDesc,
          renewalRemind, renewalTime, startNextStep, startOnTrial, xpopupClose);
    }
    // The message carries the full resource name of the first missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
