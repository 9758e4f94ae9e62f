/*
 * Binds the xpopup_add_privacy layout to two image fields, privacyImage and xpopupClose, plus the
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which finds both ids or
 * throws a NullPointerException naming the first one absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupAddPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView privacyImage;

  @NonNull
  public final AppCompatImageView xpopupClose;

  private XpopupAddPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView privacyImage, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.privacyImage = privacyImage;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so whoever adds this
    // view later supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_add_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // privacy_image is checked first; if both ids are missing, only privacy_image appears in the
      // message.
      id = R.id.privacy_image;
      AppCompatImageView privacyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyImage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new XpopupAddPrivacyBinding((ConstraintLayout) rootView, privacyImage, xpopupClose);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
