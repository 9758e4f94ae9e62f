/*
 * Gives typed access to the tv_content text view and the btn_camera view of the empty_change_scan
 * layout. inflate creates the tree, and bind resolves both ids beneath the ConstraintLayout root
 * in that order. The binding is constructed only if both exist; otherwise bind throws, naming the
 * id that failed.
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
 * Binding for empty_change_scan.
 */
public final class EmptyChangeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View btnCamera;

  private EmptyChangeScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull View btnCamera) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnCamera = btnCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so layout params come from parent while the
    // inflated root, not parent, is returned for bind.
    View root = inflater.inflate(R.layout.empty_change_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_content was found but btn_camera was not, id holds R.id.btn_camera and the message
      // names btn_camera.
      id = R.id.btn_camera;
      View btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      return new EmptyChangeScanBinding((ConstraintLayout) rootView, tvContent, btnCamera);
    }
    // getResourceName gives the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
