/*
 * Binds the QPS error popup, holding its error image and OK text as typed fields. bind is the only
 * route to an instance: inflate calls it after creating the tree. bind builds the binding once
 * both lookups succeed.
 */
package com.elvivan.module.common.databinding;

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
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_change_face_qps_error that its callers use.
 */
public final class XpopupChangeFaceQpsErrorBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qpsErrorImage;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Assigns the verified views; nothing reassigns them later because every field is final.
   */
  private XpopupChangeFaceQpsErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView qpsErrorImage, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.qpsErrorImage = qpsErrorImage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent, when given, only informs layout parameters; the root is not attached
    // yet.
    View root = inflater.inflate(R.layout.xpopup_change_face_qps_error, parent, false);
    if (attachToParent) {
      // Attachment needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.qps_error_image;
      AppCompatImageView qpsErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (qpsErrorImage == null) {
        break missingId;
      }

      // Reached only when qps_error_image was found, so a missing image means tv_ok is never
      // searched.
      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new XpopupChangeFaceQpsErrorBinding((ConstraintLayout) rootView, qpsErrorImage, tvOk);
    }
    // Builds the error text from the resource name of the id that failed, not from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
