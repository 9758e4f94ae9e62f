/*
 * Inflates or wraps the count teach popup item layout and exposes its ConstraintLayout root, an
 * inner ConstraintLayout and an image view. The inflate overloads create the view tree and hand it
 * to bind. bind checks the container before the image, so when both are absent the error names the
 * container.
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
 * Holds typed references to the views of R.layout.item_common_count_teach_popup that its callers use.
 */
public final class ItemCommonCountTeachPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.container beneath the root, and held alongside the root as a second
   * ConstraintLayout reference.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  private ItemCommonCountTeachPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false sizes the root by parent's layout
    // params while leaving the add to the check below.
    View root = inflater.inflate(R.layout.item_common_count_teach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only reached once both lookups return non-null; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemCommonCountTeachPopupBinding((ConstraintLayout) rootView, container, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
