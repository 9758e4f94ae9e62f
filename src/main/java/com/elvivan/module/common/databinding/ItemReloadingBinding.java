/*
 * Inflates or wraps the reloading item layout and exposes a ConstraintLayout root, a
 * RoundImageView, a TextView and two image views for the free and paid tags. Both inflate
 * overloads end in bind, which looks up face_image, title_text, free_tag and paid_tag in that
 * order. It builds the binding only when all four are present. Otherwise the first absent id in
 * that order is the one named in the thrown exception.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import me.charity.core.frame.RoundImageView;

/**
 * Holds typed references to the views of R.layout.item_reloading that its callers use.
 */
public final class ItemReloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView faceImage;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to R.id.free_tag, while paidTag is bound to R.id.paid_tag; bind requires both, so
   * neither field is ever null.
   */
  @NonNull
  public final AppCompatImageView freeTag;

  @NonNull
  public final AppCompatImageView paidTag;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ItemReloadingBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView faceImage, @NonNull TextView titleText, @NonNull AppCompatImageView freeTag, @NonNull AppCompatImageView paidTag) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.titleText = titleText;
    this.freeTag = freeTag;
    this.paidTag = paidTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_reloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.free_tag;
      AppCompatImageView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.paid_tag;
      AppCompatImageView paidTag = ViewBindings.findChildViewById(rootView, id);
      if (paidTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemReloadingBinding((ConstraintLayout) rootView, faceImage, titleText, freeTag, paidTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
