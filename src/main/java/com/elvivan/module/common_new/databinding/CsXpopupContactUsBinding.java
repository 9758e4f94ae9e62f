/*
 * View binding for the contact-us popup. inflate builds the tree and passes its root to bind,
 * which finds the copy button and the contact text by id. If either lookup returns null, bind
 * throws a NullPointerException naming that id; otherwise it wraps both views together with the
 * root, cast to ConstraintLayout.
 */
package com.elvivan.module.common_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common_new.R;

/**
 * Holds typed references to the views of R.layout.cs_xpopup_contact_us that its callers use.
 */
public final class CsXpopupContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView tvContact;

  /**
   * Private; reached only from bind, once both views have been found.
   */
  private CsXpopupContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCopy, @NonNull AppCompatTextView tvContact) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXpopupContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXpopupContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is added to parent next,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.cs_xpopup_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXpopupContactUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // btn_copy is checked first, so a layout missing both views reports btn_copy.
      id = R.id.btn_copy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      return new CsXpopupContactUsBinding((ConstraintLayout) rootView, btnCopy, tvContact);
    }
    // id holds the id of the failed lookup, because it is set just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
