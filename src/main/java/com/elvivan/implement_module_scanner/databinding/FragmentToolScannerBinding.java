/*
 * Keeps typed references to the root ConstraintLayout of the fragment_tool_scanner layout and to
 * its one required child, a RecyclerView stored as skipSplash. inflate creates the view tree and
 * passes its root to bind. bind finds skip_splash below the root and either constructs the object
 * or throws a NullPointerException naming that id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for fragment_tool_scanner.
 */
public final class FragmentToolScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView skipSplash;

  private FragmentToolScannerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView skipSplash) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, since inflate would then return parent and bind would search
    // from the wrong view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tool_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_splash;
      RecyclerView skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so rootView must be that layout's root.
      return new FragmentToolScannerBinding((ConstraintLayout) rootView, skipSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
