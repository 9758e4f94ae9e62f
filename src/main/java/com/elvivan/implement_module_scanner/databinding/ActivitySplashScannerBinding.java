/*
 * Binds activity_splash_scanner: a ConstraintLayout root with two required FrameLayout children.
 * bind looks up bottom_container and then splash_container, throwing a NullPointerException that
 * names whichever is missing first. inflate routes the freshly inflated root through bind.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_splash_scanner.
 */
public final class ActivitySplashScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Only bind constructs this, with both containers already checked for null.
   */
  private ActivitySplashScannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomContainer, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own root; a given parent only
    // supplies layout params before addView attaches it.
    View root = inflater.inflate(R.layout.activity_splash_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScannerBinding bind(@NonNull View rootView) {
    int id;
    // If bottom_container is missing, id stays R.id.bottom_container and splash_container is never
    // searched.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivitySplashScannerBinding((ConstraintLayout) rootView, bottomContainer, splashContainer);
    }
    // Reports the missing id by its full resource name, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
