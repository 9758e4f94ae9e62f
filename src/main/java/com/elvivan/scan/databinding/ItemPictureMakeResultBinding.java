/*
 * Binds item_picture_make_result: a ShadowLayout root holding a checked indicator, a lock icon and
 * a RoundImageView preview. inflate passes the new root to bind, which looks up item_checked,
 * item_locked and preview_image in that order. It builds the binding only when all three exist,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.lihang.ShadowLayout;

import me.charity.core.frame.RoundImageView;

public final class ItemPictureMakeResultBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootLayout;

  /**
   * Typed as plain View, so any view under item_checked passes the lookup, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View checkedIndicator;

  @NonNull
  public final AppCompatImageView lockedIcon;

  @NonNull
  public final RoundImageView previewImage;

  private ItemPictureMakeResultBinding(@NonNull ShadowLayout rootLayout,
      @NonNull View checkedIndicator, @NonNull AppCompatImageView lockedIcon,
      @NonNull RoundImageView previewImage) {
    this.rootLayout = rootLayout;
    this.checkedIndicator = checkedIndicator;
    this.lockedIcon = lockedIcon;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_make_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureMakeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_checked;
      View checkedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkedIndicator == null) {
        break missingId;
      }

      id = R.id.item_locked;
      // The lookup's result is cast at this assignment, so a view under item_locked that is not an
      // AppCompatImageView throws ClassCastException instead of being reported as missing.
      AppCompatImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // ShadowLayout fails here.
      return new ItemPictureMakeResultBinding((ShadowLayout) rootView, checkedIndicator, lockedIcon,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
