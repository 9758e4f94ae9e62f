package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs xpopup change face scroll guide binding.
 */
public final class CsXpopupChangeFaceScrollGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView scrollLeftGuide;

  @NonNull
  public final LottieAnimationView scrollUpGuide;

  public CsXpopupChangeFaceScrollGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scrollLeftGuide, @NonNull LottieAnimationView scrollUpGuide) {
    this.rootView = rootView;
    this.scrollLeftGuide = scrollLeftGuide;
    this.scrollUpGuide = scrollUpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup change face scroll guide binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup change face scroll guide binding
   */
  @NonNull
  public static CsXpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup change face scroll guide binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup change face scroll guide binding
   */
  @NonNull
  public static CsXpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach happens after inflation so bind gets the layout root. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cs_xpopup_change_face_scroll_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup change face scroll guide binding.
   *
   * @param rootView the root view
   * @return the cs xpopup change face scroll guide binding
   */
  @NonNull
  public static CsXpopupChangeFaceScrollGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Only views below rootView are searched. A matching id on rootView itself does not count,
      // and a rootView that is not a ViewGroup finds nothing.
      id = R.id.guide_scroll_left;
      LottieAnimationView scrollLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (scrollLeftGuide == null) {
        break missingId;
      }

      // Skipped when guide_scroll_left is missing, so the message then names only that id.
      id = R.id.guide_scroll_up;
      LottieAnimationView scrollUpGuide = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpGuide == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsXpopupChangeFaceScrollGuideBinding((ConstraintLayout) rootView,
          scrollLeftGuide, scrollUpGuide);
    }
    // id still holds the lookup that failed, which gives the message its view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
