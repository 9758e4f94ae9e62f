/*
 * Binds the change-face scroll guide layout, which holds three guide images. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves the images in order and casts the
 * root to ConstraintLayout. It then returns the binding, or throws naming the first absent id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.xpopup_change_face_scroll_guide that its callers use.
 */
public final class XpopupChangeFaceScrollGuideBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guidePictureSinging;

  @NonNull
  public final AppCompatImageView guideScrollLeft;

  @NonNull
  public final AppCompatImageView guideScrollUp;

  /**
   * Called only from bind after all three images are confirmed present.
   */
  private XpopupChangeFaceScrollGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView guidePictureSinging, @NonNull AppCompatImageView guideScrollLeft, @NonNull AppCompatImageView guideScrollUp) {
    this.rootView = rootView;
    this.guidePictureSinging = guidePictureSinging;
    this.guideScrollLeft = guideScrollLeft;
    this.guideScrollUp = guideScrollUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.xpopup_change_face_scroll_guide, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always holds the most recent attempt.
      id = R.id.guide_picture_singing;
      AppCompatImageView guidePictureSinging = ViewBindings.findChildViewById(rootView, id);
      if (guidePictureSinging == null) {
        break missingId;
      }

      id = R.id.guide_scroll_left;
      AppCompatImageView guideScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollLeft == null) {
        break missingId;
      }

      id = R.id.guide_scroll_up;
      AppCompatImageView guideScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollUp == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another view type throws ClassCastException.
      return new XpopupChangeFaceScrollGuideBinding((ConstraintLayout) rootView, guidePictureSinging, guideScrollLeft, guideScrollUp);
    }
    // For example, with guide_scroll_left absent, the first image passes, the second breaks out,
    // and guide_scroll_up is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
