/*
 * Binds the cs_fragment_sence_tab layout, whose only bound view is its FrameLayout root. Nothing
 * is looked up, so bind never throws for a missing id; it only fails if the root is not a
 * FrameLayout.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elvivan.implement_module_servicecenter.R;

public final class CsFragmentSenceTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout senceTabContainer;

  private CsFragmentSenceTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // senceTabContainer and rootView are the same object, so getRoot and the field can be used
    // interchangeably.
    this.senceTabContainer = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentSenceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentSenceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.cs_fragment_sence_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentSenceTabBinding bind(@NonNull View rootView) {
    return new CsFragmentSenceTabBinding((FrameLayout) rootView);
  }
}
