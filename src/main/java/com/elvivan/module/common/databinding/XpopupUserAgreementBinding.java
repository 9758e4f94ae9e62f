/*
 * Inflates or wraps the user agreement popup layout and exposes its root ConstraintLayout and
 * three text views as final fields. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_user_agreement that its callers use.
 */
public final class XpopupUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreementContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvQuit;

  private XpopupUserAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agreementContent, @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvQuit) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.tvOk = tvOk;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. attachToRoot stays false and any add
    // happens below, so root is always the inflated layout itself. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.xpopup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUserAgreementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // id always holds the last id tried, so the exception names the first missing view. For
    // example, with agreement_content found but tv_ok absent, the message carries the tv_ok
    // resource name.
    missingId: {
      id = R.id.agreement_content;
      AppCompatTextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      AppCompatTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here.
      return new XpopupUserAgreementBinding((ConstraintLayout) rootView, agreementContent, tvOk, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
