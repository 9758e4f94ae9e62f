/*
 * Binds one row of the filter_listview_item layout to its image, padding view and text view as
 * final fields. inflate inflates the row and calls bind; bind finds the three children in a fixed
 * order, throws naming the first missing id, and otherwise builds the instance around a
 * ConstraintLayout root.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

public final class FilterListviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View padView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from a bind in which all three lookups succeeded.
   */
  private FilterListviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View padView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.padView = padView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot stays false, and attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.filter_listview_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pad_view;
      // padView is a plain View, so any widget carrying pad_view is accepted.
      View padView = ViewBindings.findChildViewById(rootView, id);
      if (padView == null) {
        break missingId;
      }

      // The layout id is text while the field is textView; this line is the only place the two are
      // paired.
      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FilterListviewItemBinding((ConstraintLayout) rootView, image, padView, textView);
    }
    // Example: if image is found but pad_view is not, id holds R.id.pad_view and the message
    // reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
