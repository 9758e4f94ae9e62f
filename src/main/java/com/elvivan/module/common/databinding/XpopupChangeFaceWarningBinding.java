/*
 * Binds the change-face warning popup's close image and warning image. Both inflate methods end in
 * bind, which looks up the two ids under the root. The binding is constructed only when both views
 * exist.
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

/**
 * Holds typed references to the views of R.layout.xpopup_change_face_warning that its callers use.
 */
public final class XpopupChangeFaceWarningBinding implements ViewBinding {
  /**
   * Exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupWaringImage;

  /**
   * Private; bind is the only caller, after both null checks pass.
   */
  private XpopupChangeFaceWarningBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupWaringImage) {
    this.rootView = rootView;
    this.xpopupClose = xpopupClose;
    this.xpopupWaringImage = xpopupWaringImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the value returned is the layout's root; attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.xpopup_change_face_warning, parent, false);
    // addView is called on parent, so true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Only searched once xpopup_close was found.
      id = R.id.xpopup_waring_image;
      AppCompatImageView xpopupWaringImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupWaringImage == null) {
        break missingId;
      }

      return new XpopupChangeFaceWarningBinding((ConstraintLayout) rootView, xpopupClose, xpopupWaringImage);
    }
    // At this point id holds the failed lookup, giving its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
