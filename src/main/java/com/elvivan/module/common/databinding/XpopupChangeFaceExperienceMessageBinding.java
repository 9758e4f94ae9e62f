/*
 * Binds the change-face experience message popup: an OK text, a close image and a message image.
 * The inflate overloads and bind share one path. That path ends in a constructor call made only
 * after every child lookup returned a view.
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
 * Holds typed references to the views of R.layout.xpopup_change_face_experience_message that its callers use.
 */
public final class XpopupChangeFaceExperienceMessageBinding implements ViewBinding {
  /**
   * Only accessible via getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupMessageImage;

  /**
   * Fields are assigned once here and are public final, so callers read them directly without
   * getters.
   */
  private XpopupChangeFaceExperienceMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvOk, @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupMessageImage) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.xpopupClose = xpopupClose;
    this.xpopupMessageImage = xpopupMessageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached first means bind gets the ConstraintLayout root; with attachment the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.xpopup_change_face_experience_message, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookup order follows the declaration order of the fields, which fixes which id is reported
      // when several are missing.
      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_message_image;
      AppCompatImageView xpopupMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupMessageImage == null) {
        break missingId;
      }

      // Reached only past all three null checks; a root of any type other than ConstraintLayout
      // still fails here at the cast.
      return new XpopupChangeFaceExperienceMessageBinding((ConstraintLayout) rootView, tvOk, xpopupClose, xpopupMessageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
