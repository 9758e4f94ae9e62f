/*
 * Wraps the root ConstraintLayout of item_changeword_window_layout together with two children:
 * select, typed only as View, and image, an AppCompatImageView. inflate builds the tree and passes
 * the root to bind. bind looks up select before image and returns a new instance only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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
 * Binding for item_changeword_window_layout.
 */
public final class ItemChangewordWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: only View methods are available without a cast.
   */
  @NonNull
  public final View select;

  @NonNull
  public final AppCompatImageView image;

  private ItemChangewordWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View select, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.select = select;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself for bind; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_changeword_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemChangewordWindowLayoutBinding((ConstraintLayout) rootView, select, image);
    }
    // Reached after a break; the message uses the resource name of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
