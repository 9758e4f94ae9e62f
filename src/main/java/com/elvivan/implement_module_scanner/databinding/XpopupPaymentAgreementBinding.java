/*
 * Holds the three child views of the xpopup_payment_agreement layout under a ConstraintLayout
 * root: a TextView and two plain Views, closeView and startNextStep. The inflate overloads pass
 * the inflated root to bind. bind looks the three views up by ID and builds the holder only when
 * all exist; a missing one ends bind with an exception naming it.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpopup_payment_agreement.
 */
public final class XpopupPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  /**
   * closeView and startNextStep are typed View, so a view of any class with these IDs is accepted;
   * only agreementText must be a TextView.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final View startNextStep;

  private XpopupPaymentAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText, @NonNull View closeView, @NonNull View startNextStep) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.closeView = closeView;
    this.startNextStep = startNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also take a root inflated elsewhere, as long as it is a ConstraintLayout with these
   * three IDs among its descendants.
   */
  @NonNull
  public static XpopupPaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      View startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      return new XpopupPaymentAgreementBinding((ConstraintLayout) rootView, agreementText, closeView, startNextStep);
    }
    // This point is reached only by a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
