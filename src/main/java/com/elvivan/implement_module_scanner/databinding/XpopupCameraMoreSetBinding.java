/*
 * Holds the three TextViews of the xpopup_camera_more_set layout beneath its LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind; bind checks tv_import_image,
 * tv_all_function and close_view in that order and returns a binding only when all three resolve,
 * otherwise throwing with the first missing name.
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

/** Binding of layout/xpopup_camera_more_set.xml. */
public final class XpopupCameraMoreSetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView tvImportImage;
  @NonNull
  public final android.widget.TextView tvAllFunction;
  /**
   * Unlike the View-typed closeView of the all-function binding, this one is a TextView, so
   * close_view in this layout must be a TextView or a subclass.
   */
  @NonNull
  public final android.widget.TextView closeView;

  private XpopupCameraMoreSetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvImportImage, @NonNull android.widget.TextView tvAllFunction, @NonNull android.widget.TextView closeView) {
    this.rootView = rootView;
    this.tvImportImage = tvImportImage;
    this.tvAllFunction = tvAllFunction;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCameraMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCameraMoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_camera_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCameraMoreSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_import_image;
      android.widget.TextView tvImportImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImportImage == null) {
        break missingId;
      }
      id = R.id.tv_all_function;
      android.widget.TextView tvAllFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFunction == null) {
        break missingId;
      }
      id = R.id.close_view;
      android.widget.TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      // Every argument is non-null by this point, matching the NonNull annotations on the fields.
      return new XpopupCameraMoreSetBinding((android.widget.LinearLayout) rootView, tvImportImage, tvAllFunction, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
