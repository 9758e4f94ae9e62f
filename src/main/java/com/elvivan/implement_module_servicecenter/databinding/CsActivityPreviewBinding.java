/*
 * Binding for the preview screen: the root ConstraintLayout and a single ViewPager2 kept under the
 * name skipSplash. inflate and bind follow the same path as the other bindings here, with one
 * lookup that either yields the binding or throws.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elvivan.implement_module_servicecenter.R;

public final class CsActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 skipSplash;

  private CsActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 skipSplash) {
    this.rootView = rootView;
    this.skipSplash = skipSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the explicit addView below does that when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cs_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The only required child. A view with this id but of another type throws ClassCastException
      // at the assignment rather than the missing-id error.
      id = R.id.skip_splash;
      ViewPager2 skipSplash = ViewBindings.findChildViewById(rootView, id);
      if (skipSplash == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast.
      return new CsActivityPreviewBinding((ConstraintLayout) rootView, skipSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
