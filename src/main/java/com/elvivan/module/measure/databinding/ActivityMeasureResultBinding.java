/*
 * Binds the activity_measure_result layout: the root, ten child views found by id, and
 * rootContainer, which is the root again under a second name. Both inflate overloads end in bind,
 * which checks the ten children in a fixed order. It stops at the first absent one and throws with
 * its resource name, and otherwise builds the binding from the views it found. The fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.elvivan.module.measure.R;

public final class ActivityMeasureResultBinding implements ViewBinding {
  /**
   * Root view of the layout; rootContainer below refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageFilterView finishButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DashTextView titleText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView height1Text;

  @NonNull
  public final TextView height2Text;

  @NonNull
  public final TextView height3Text;

  @NonNull
  public final TextView shareText;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and rootView are one view under
   * two names.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Assigns the references only; nothing here checks them, so bind is where the presence of each
   * child is verified.
   */
  public ActivityMeasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout topLayout,
      @NonNull ImageFilterView finishButton, @NonNull ImageView imageView,
      @NonNull DashTextView titleText, @NonNull TextView copyText, @NonNull TextView height1Text,
      @NonNull TextView height2Text, @NonNull TextView height3Text, @NonNull TextView shareText,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.finishButton = finishButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.copyText = copyText;
    this.height1Text = height1Text;
    this.height2Text = height2Text;
    this.height3Text = height3Text;
    this.shareText = shareText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; a non-null
    // parent still provides layout parameters, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup first stores its id, so breaking out leaves id on the first missing view; with
    // both finish and tv_share absent, the message names finish because it is checked earlier.
    missingId: {
      id = R.id.cons_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.cons_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageFilterView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      DashTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_height1;
      TextView height1Text = ViewBindings.findChildViewById(rootView, id);
      if (height1Text == null) {
        break missingId;
      }

      id = R.id.tv_height2;
      TextView height2Text = ViewBindings.findChildViewById(rootView, id);
      if (height2Text == null) {
        break missingId;
      }

      id = R.id.tv_height3;
      TextView height3Text = ViewBindings.findChildViewById(rootView, id);
      if (height3Text == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root doubles as rootContainer; this cast throws a ClassCastException if the layout
      // root is not a ConstraintLayout, and once it passes, the same cast in the next statement
      // passes too.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ActivityMeasureResultBinding((ConstraintLayout) rootView, titleLayout, topLayout,
          finishButton, imageView, titleText, copyText, height1Text, height2Text, height3Text,
          shareText, rootContainer);
    }
    // Only reached by a break; getResourceName expands the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
