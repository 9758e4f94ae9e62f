/*
 * Holds the close image and the two text views of the csvip_xpopup_payment_agreement layout. bind
 * checks close, tv_agreement and agree in that order and constructs the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class CsvipXpopupPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView agree;

  /**
   * Private constructor; bind is the only caller, passing views it has already checked for null.
   */
  private CsvipXpopupPaymentAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView agree) {
    this.rootView = rootView;
    this.close = close;
    this.tvAgreement = tvAgreement;
    this.agree = agree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.csvip_xpopup_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsvipXpopupPaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.close;
      // A view found under this id that is not an AppCompatImageView throws ClassCastException at
      // this assignment rather than the missing-view error.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.agree;
      // Example: with close and tv_agreement present but agree absent, id equals R.id.agree when
      // the block breaks.
      AppCompatTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      return new CsvipXpopupPaymentAgreementBinding((ConstraintLayout) rootView, close, tvAgreement, agree);
    }
    // Only a break reaches this line; the normal path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
