/*
 * Ties the fragment_huaweiar layout to a binding holding its FrameLayout root and the single
 * GLSurfaceView with id surface_view, stored in field b; inflate builds the layout and hands it to
 * bind, which throws if that view is absent.
 */
package com.elvivan.ar.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.ar.R;

/**
 * Binding for fragment_huaweiar: the GL surface the AR Engine frames are drawn on.
 */
public final class FragmentHuaweiarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLSurfaceView b;

  private FragmentHuaweiarBinding(@NonNull FrameLayout rootView, @NonNull GLSurfaceView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_huaweiar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiarBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.surface_view;
      GLSurfaceView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentHuaweiarBinding((FrameLayout) rootView, b);
    }
    // Reached when surface_view is not among the root's descendants; the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
