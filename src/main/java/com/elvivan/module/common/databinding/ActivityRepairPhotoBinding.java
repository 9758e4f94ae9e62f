/*
 * Binds the activity_repair_photo layout, whose ConstraintLayout root contains an
 * AppCompatImageView and an AppCompatTextView, into one immutable holder. The inflate overloads
 * create the view tree and hand it to bind. bind looks up both children and either returns a
 * filled instance or throws with the name of the absent id.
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
 * Holds typed references to the views of R.layout.activity_repair_photo that its callers use.
 */
public final class ActivityRepairPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView savephoto;

  private ActivityRepairPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView savephoto) {
    this.rootView = rootView;
    this.image = image;
    this.savephoto = savephoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // layout root itself rather than on parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_repair_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.savephoto;
      AppCompatTextView savephoto = ViewBindings.findChildViewById(rootView, id);
      if (savephoto == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityRepairPhotoBinding((ConstraintLayout) rootView, image, savephoto);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
