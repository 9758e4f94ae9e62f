/*
 * Binds item_everyfile, holding its ConstraintLayout root and four required AppCompatImageViews.
 * bind resolves img_watermask, img_close_mask, img_target and img_sel by id in that order and
 * constructs the holder only after all four are found. inflate builds the tree first and then
 * delegates to bind, so both entry points share the same checks.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for item_everyfile.
 */
public final class ItemEveryfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four image fields are assigned once in the constructor and are non-null, since bind
   * refuses to build an instance with one missing.
   */
  @NonNull
  public final AppCompatImageView imgWatermask;

  @NonNull
  public final AppCompatImageView imgCloseMask;

  @NonNull
  public final AppCompatImageView imgTarget;

  @NonNull
  public final AppCompatImageView imgSel;

  private ItemEveryfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgWatermask, @NonNull AppCompatImageView imgCloseMask, @NonNull AppCompatImageView imgTarget, @NonNull AppCompatImageView imgSel) {
    this.rootView = rootView;
    this.imgWatermask = imgWatermask;
    this.imgCloseMask = imgCloseMask;
    this.imgTarget = imgTarget;
    this.imgSel = imgSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent,
    // while the add itself is left to the code below.
    View root = inflater.inflate(R.layout.item_everyfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If img_close_mask is absent, the break skips img_target and
    // img_sel, and id still holds img_close_mask for the message.
    missingId: {
      id = R.id.img_watermask;
      AppCompatImageView imgWatermask = ViewBindings.findChildViewById(rootView, id);
      if (imgWatermask == null) {
        break missingId;
      }

      id = R.id.img_close_mask;
      AppCompatImageView imgCloseMask = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMask == null) {
        break missingId;
      }

      id = R.id.img_target;
      AppCompatImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTarget == null) {
        break missingId;
      }

      id = R.id.img_sel;
      AppCompatImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      return new ItemEveryfileBinding((ConstraintLayout) rootView, imgWatermask, imgCloseMask, imgTarget, imgSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
