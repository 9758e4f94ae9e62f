/*
 * Gives typed access to the two TextViews of the xpop_layout_save layout under a ConstraintLayout
 * root, exposed as noButton and yesButton. Inflation goes through inflate into bind, and bind
 * alone can wrap a root built elsewhere. The two lookups run in the order no_button then
 * yes_button, and construction happens only after both succeed.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpop_layout_save.
 */
public final class XpopLayoutSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  private XpopLayoutSaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noButton, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopLayoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpop_layout_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopLayoutSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_button;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      // Reached only once no_button was found, so when both views are absent the error reports
      // no_button, not yes_button.
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new XpopLayoutSaveBinding((ConstraintLayout) rootView, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
