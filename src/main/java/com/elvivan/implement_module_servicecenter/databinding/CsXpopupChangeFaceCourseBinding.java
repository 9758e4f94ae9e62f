package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_servicecenter.R;

/**
 * The type Cs xpopup change face course binding.
 */
public final class CsXpopupChangeFaceCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatImageView courseImage;

  public CsXpopupChangeFaceCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatImageView courseImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.courseImage = courseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cs xpopup change face course binding.
   *
   * @param inflater the inflater
   * @return the cs xpopup change face course binding
   */
  @NonNull
  public static CsXpopupChangeFaceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cs xpopup change face course binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cs xpopup change face course binding
   */
  @NonNull
  public static CsXpopupChangeFaceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach happens after inflation so bind gets the layout root. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cs_xpopup_change_face_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cs xpopup change face course binding.
   *
   * @param rootView the root view
   * @return the cs xpopup change face course binding
   */
  @NonNull
  public static CsXpopupChangeFaceCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.xpopup_close;
      // The assignment casts to AppCompatTextView. If xpopup_close is another view class, this
      // throws ClassCastException before the null check.
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.xpopup_course_image;
      AppCompatImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsXpopupChangeFaceCourseBinding((ConstraintLayout) rootView, closeButton,
          courseImage);
    }
    // Names the first id that was not found, since id is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
