/*
 * Binds the scanresult_mutiple_edit_item layout to typed fields. Its FrameLayout root holds an
 * empty-state FrameLayout and a ConstraintLayout with a PhotoView and a remove ImageView. inflate
 * builds the tree and delegates to bind, which requires all four children and throws naming the
 * first one absent.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Binding for scanresult_mutiple_edit_item.
 */
public final class MutipleEditListviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * emptyLayout and contentLayout are separate children, and bind requires both.
   */
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * PhotoView comes from the imported picture library. A different class at photo_view makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView removeButton;

  private MutipleEditListviewItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyLayout, @NonNull ConstraintLayout contentLayout, @NonNull PhotoView photoView, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.photoView = photoView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.scanresult_mutiple_edit_item, whose name differs from this class's. parent
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scanresult_mutiple_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutipleEditListviewItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw below can name it. For example, a missing
    // remove_button leaves id at R.id.remove_button after three successful lookups.
    int id;
    missingId: {
      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MutipleEditListviewItemBinding((FrameLayout) rootView, emptyLayout, contentLayout, photoView, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
