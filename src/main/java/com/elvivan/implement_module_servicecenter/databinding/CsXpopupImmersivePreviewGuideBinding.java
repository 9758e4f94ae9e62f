package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs xpopup immersive preview guide binding.
 */
public final class CsXpopupImmersivePreviewGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CsXpopupImmersivePreviewGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup immersive preview guide binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup immersive preview guide binding
   */
  @NonNull
  public static CsXpopupImmersivePreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup immersive preview guide binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup immersive preview guide binding
   */
  @NonNull
  public static CsXpopupImmersivePreviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens after inflation. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cs_xpopup_immersive_preview_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup immersive preview guide binding.
   *
   * @param rootView the root view
   * @return the cs xpopup immersive preview guide binding
   */
  @NonNull
  public static CsXpopupImmersivePreviewGuideBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, and casting null succeeds. Without this check a null
    // root would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null rootView that is not a ConstraintLayout throws ClassCastException.
    return new CsXpopupImmersivePreviewGuideBinding((ConstraintLayout) rootView);
  }
}
