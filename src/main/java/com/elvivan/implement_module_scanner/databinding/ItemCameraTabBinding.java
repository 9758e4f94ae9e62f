/*
 * Keeps a typed reference to the root FrameLayout of item_camera_tab and to its single TextView
 * child, tvTab. inflate creates the tree and passes the root to bind. bind looks up tv_tab and
 * either builds the object or throws a NullPointerException naming that id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/item_camera_tab.xml. */
public final class ItemCameraTabBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;
  @NonNull
  public final android.widget.TextView tvTab;

  private ItemCameraTabBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the optional addView that follows
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab;
      android.widget.TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout.
      return new ItemCameraTabBinding((android.widget.FrameLayout) rootView, tvTab);
    }
    // getResourceName gives the package:id/entry form of tv_tab for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
