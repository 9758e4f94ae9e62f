/*
 * Binds the change-face course popup, whose two image views are a close image and a course
 * picture. inflate builds the tree and delegates to bind. bind checks both children and returns a
 * binding whose fields stay fixed for its lifetime.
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
 * Holds typed references to the views of R.layout.xpopup_change_face_course that its callers use.
 */
public final class XpopupChangeFaceCourseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupCourseImage;

  private XpopupChangeFaceCourseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupCourseImage) {
    this.rootView = rootView;
    this.xpopupClose = xpopupClose;
    this.xpopupCourseImage = xpopupCourseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.xpopup_change_face_course, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Checked second, so if both images are missing only xpopup_close appears in the exception.
      id = R.id.xpopup_course_image;
      AppCompatImageView xpopupCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupCourseImage == null) {
        break missingId;
      }

      return new XpopupChangeFaceCourseBinding((ConstraintLayout) rootView, xpopupClose, xpopupCourseImage);
    }
    // Converts the failing id to its resource name only for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
