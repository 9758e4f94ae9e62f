/*
 * Inflates or wraps the multiple face item layout and exposes its FrameLayout root and one
 * MultipleFaceView. Both inflate overloads inflate the layout and pass it to bind, which returns
 * the binding or throws naming the absent id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.MultipleFaceView;

/**
 * Holds typed references to the views of R.layout.item_multiple_face that its callers use.
 */
public final class ItemMultipleFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MultipleFaceView, so the view at R.id.multiple_face_view must be that class or a
   * subclass, or the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final MultipleFaceView multipleFaceView;

  private ItemMultipleFaceBinding(@NonNull FrameLayout rootView,
      @NonNull MultipleFaceView multipleFaceView) {
    this.rootView = rootView;
    this.multipleFaceView = multipleFaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attaching waits for the
    // check below, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_multiple_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleFaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.multiple_face_view;
      MultipleFaceView multipleFaceView = ViewBindings.findChildViewById(rootView, id);
      if (multipleFaceView == null) {
        break missingId;
      }

      // Reached only with a non-null view; the root must be a FrameLayout for the cast.
      return new ItemMultipleFaceBinding((FrameLayout) rootView, multipleFaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
