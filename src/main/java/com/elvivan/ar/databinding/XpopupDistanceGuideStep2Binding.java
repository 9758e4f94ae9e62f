/*
 * Ties the xpopup_distance_guide_step2 layout to a binding of its ConstraintLayout root and four
 * text views: inflate builds the layout and passes its root to bind, which finds desc1, desc2,
 * next_step and title in that order and throws on the first one missing.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.ar.R;

/**
 * Binding for xpopup_distance_guide_step2: the second-step title and hints and the confirm button.
 */
public final class XpopupDistanceGuideStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id desc1.
   */
  @NonNull
  public final TextView d;

  /**
   * Holds the view with id desc2.
   */
  @NonNull
  public final TextView e;

  /**
   * Holds the view with id next_step.
   */
  @NonNull
  public final TextView g;

  /**
   * Holds the view with id title.
   */
  @NonNull
  public final TextView h;

  private XpopupDistanceGuideStep2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView d, @NonNull TextView e, @NonNull TextView g, @NonNull TextView h) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDistanceGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDistanceGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.xpopup_distance_guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDistanceGuideStep2Binding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      // Here desc1 is stored in d, while the first-step binding stores the same id in b, so field
      // letters cannot be matched across the two bindings.
      id = R.id.desc1;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.title;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      return new XpopupDistanceGuideStep2Binding((ConstraintLayout) rootView, d, e, g, h);
    }
    // The value left in id belongs to the first view not found, and appears as a resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
