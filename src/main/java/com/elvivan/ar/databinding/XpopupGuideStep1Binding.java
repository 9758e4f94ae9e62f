/*
 * Ties the xpopup_guide_step1 layout to a binding of its ConstraintLayout root and four text
 * views; inflate builds the layout and passes the root to bind, which looks up desc1, desc2, desc3
 * and next_step in that order and throws, naming the first that is absent.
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
 * Binding for xpopup_guide_step1: the three first-step hints and the next button.
 */
public final class XpopupGuideStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id desc1.
   */
  @NonNull
  public final TextView b;

  /**
   * Holds the view with id desc2.
   */
  @NonNull
  public final TextView c;

  /**
   * Holds the view with id desc3.
   */
  @NonNull
  public final TextView d;

  /**
   * Holds the view with id next_step.
   */
  @NonNull
  public final TextView f;

  private XpopupGuideStep1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens afterwards and only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGuideStep1Binding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.desc1;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; reaching this line means all four
      // views were found.
      return new XpopupGuideStep1Binding((ConstraintLayout) rootView, b, c, d, f);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
