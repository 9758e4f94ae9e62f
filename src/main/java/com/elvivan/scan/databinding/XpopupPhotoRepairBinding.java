/*
 * Wraps the photo-repair popup layout with two required children, a TextView and a CheckBox. Both
 * inflate overloads go through bind, which checks tv_ok first and checkbox second. It throws a
 * NullPointerException naming whichever is missing first.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.xpopup_photo_repair that its callers use.
 */
public final class XpopupPhotoRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_ok, so the layout id and the field name do not match.
   */
  @NonNull
  public final TextView btnRepair;

  @NonNull
  public final CheckBox checkBox;

  private XpopupPhotoRepairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRepair, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.btnRepair = btnRepair;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPhotoRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPhotoRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching is the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_photo_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPhotoRepairBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // With both views absent, the block breaks at tv_ok and only that id is reported; checkbox is
    // never looked up.
    missingId: {
      id = R.id.tv_ok;
      TextView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new XpopupPhotoRepairBinding((ConstraintLayout) rootView, btnRepair, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
