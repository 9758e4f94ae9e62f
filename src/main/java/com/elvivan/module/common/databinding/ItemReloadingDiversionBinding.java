/*
 * Inflates or wraps the reloading diversion item layout and exposes its FrameLayout root, a
 * RoundImageView and a name TextView. Both inflate overloads end in bind, which checks face_image
 * before name_text and throws naming the first one not found.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import me.charity.core.frame.RoundImageView;

/**
 * Holds typed references to the views of R.layout.item_reloading_diversion that its callers use.
 */
public final class ItemReloadingDiversionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.face_image, the same id name used by the other item bindings with a faceImage
   * field, but looked up only within this layout's tree.
   */
  @NonNull
  public final RoundImageView faceImage;

  @NonNull
  public final TextView nameText;

  private ItemReloadingDiversionBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView faceImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingDiversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingDiversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reloading_diversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingDiversionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // If only name_text is absent, faceImage is found first and the exception names name_text.
    missingId: {
      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemReloadingDiversionBinding((FrameLayout) rootView, faceImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
