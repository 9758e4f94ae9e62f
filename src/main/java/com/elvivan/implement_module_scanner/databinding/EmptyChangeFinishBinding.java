/*
 * Binds the empty_change_finish layout. inflate builds the tree and calls bind, which finds
 * title_text, camera_button and change_button beneath the ConstraintLayout root. It stores them in
 * final fields, or throws an error naming the first one that is missing. Callers keep the returned
 * instance and read the three fields directly instead of calling findViewById.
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
 * Binding for empty_change_finish.
 */
public final class EmptyChangeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * cameraButton and changeButton are typed as plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View cameraButton;

  @NonNull
  public final View changeButton;

  private EmptyChangeFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull View cameraButton, @NonNull View changeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cameraButton = cameraButton;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_change_finish, parent, false);
    // Needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.camera_button;
      View cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // Reached only when both earlier views were found. If change_button alone is missing, id is
      // R.id.change_button and the error names it.
      id = R.id.change_button;
      View changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      return new EmptyChangeFinishBinding((ConstraintLayout) rootView, titleText, cameraButton, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
