/*
 * Binds item_ident_camera_list, whose root is a LinearLayout holding one required TextView with id
 * skip_splash. inflate builds the tree and bind checks that view before constructing the holder.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for item_ident_camera_list.
 */
public final class ItemIdentCameraListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind casts to that type and a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, since bind throws first when skip_splash is missing.
   */
  @NonNull
  public final TextView skipSplash;

  private ItemIdentCameraListBinding(@NonNull LinearLayout rootView, @NonNull TextView skipSplash) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is done below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_ident_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentCameraListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_splash;
      TextView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      return new ItemIdentCameraListBinding((LinearLayout) rootView, skipSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
