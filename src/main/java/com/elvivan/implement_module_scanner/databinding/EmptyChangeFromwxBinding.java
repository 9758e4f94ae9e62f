/*
 * Wraps the empty_change_fromwx layout, whose only required child is txt_start. bind checks for it
 * under the ConstraintLayout root and either builds the binding or throws with that id's resource
 * name. inflate produces the view tree and routes it through bind, so both entry points apply the
 * same check.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for empty_change_fromwx.
 */
public final class EmptyChangeFromwxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so subtype methods need a cast.
   */
  @NonNull
  public final View txtStart;

  private EmptyChangeFromwxBinding(@NonNull ConstraintLayout rootView, @NonNull View txtStart) {
    this.rootView = rootView;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeFromwxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeFromwxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_change_fromwx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeFromwxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break here always reports txt_start in the exception.
      id = R.id.txt_start;
      View txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      return new EmptyChangeFromwxBinding((ConstraintLayout) rootView, txtStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
