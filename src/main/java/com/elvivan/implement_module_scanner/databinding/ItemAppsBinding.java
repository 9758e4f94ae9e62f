/*
 * Wraps the root ConstraintLayout of item_apps together with two children: an AppCompatImageView
 * stored as skipSplash and a TextView stored as appName. Every instance comes from bind, reached
 * directly or through inflate. bind checks skip_splash and then app_name, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for item_apps.
 */
public final class ItemAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView skipSplash;

  @NonNull
  public final TextView appName;

  private ItemAppsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView skipSplash, @NonNull TextView appName) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here because inflate would then return parent, not the root that bind searches
    // and casts; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_splash;
      AppCompatImageView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      id = R.id.app_name;
      // Reached only after skip_splash was found; a view of the wrong class at this id throws
      // ClassCastException at the assignment.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      return new ItemAppsBinding((ConstraintLayout) rootView, skipSplash, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
