/*
 * Holds typed references to the root LinearLayout of item_camera_license and to its ImageView and
 * TextView children. Both inflate overloads end in bind. bind looks up iv_license and then
 * tv_license below the root and builds the object only when both are present. A missing id ends in
 * a NullPointerException whose message carries that id's resource name.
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

/** Binding of layout/item_camera_license.xml. */
public final class ItemCameraLicenseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView ivLicense;
  @NonNull
  public final android.widget.TextView tvLicense;

  private ItemCameraLicenseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivLicense, @NonNull android.widget.TextView tvLicense) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvLicense = tvLicense;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get layout params for parent, yet keeps
    // inflate's return value as the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_camera_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_license;
      android.widget.ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }
      id = R.id.tv_license;
      android.widget.TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }
      return new ItemCameraLicenseBinding((android.widget.LinearLayout) rootView, ivLicense, tvLicense);
    }
    // Reached only after a break; id then holds the lookup that failed, e.g. tv_license when just
    // the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
