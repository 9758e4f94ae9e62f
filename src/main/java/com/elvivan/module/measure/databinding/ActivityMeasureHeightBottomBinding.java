/*
 * Binds the views of the activity_measure_height_bottom layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root to bind directly. bind looks up eleven child views in a fixed
 * order and builds the binding only when every one is found; the first missing view aborts with an
 * exception naming its resource.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class ActivityMeasureHeightBottomBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final View dashLine1;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final TextView editHeightText;

  @NonNull
  public final TextView editHeightText2;

  @NonNull
  public final TextView indicatorText1;

  @NonNull
  public final TextView indicatorText2;

  @NonNull
  public final TextView indicatorText3;

  @NonNull
  public final TextView preBackText;

  public ActivityMeasureHeightBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull ConstraintLayout tipLayout,
      @NonNull View dashLine1, @NonNull View dashLine2, @NonNull ImageView saveImage,
      @NonNull TextView editHeightText, @NonNull TextView editHeightText2,
      @NonNull TextView indicatorText1, @NonNull TextView indicatorText2,
      @NonNull TextView indicatorText3, @NonNull TextView preBackText) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.tipLayout = tipLayout;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.saveImage = saveImage;
    this.editHeightText = editHeightText;
    this.editHeightText2 = editHeightText2;
    this.indicatorText1 = indicatorText1;
    this.indicatorText2 = indicatorText2;
    this.indicatorText3 = indicatorText3;
    this.preBackText = preBackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHeightBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHeightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; a given parent still supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_measure_height_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeightBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view not found; if both tv_indicator_1 and tv_pre_back are absent, the error names
    // tv_indicator_1 because it is checked first.
    missingId: {
      id = R.id.cons_edit;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.cons_tip;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.dash1;
      View dashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      View dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.tv_edit_height;
      TextView editHeightText = ViewBindings.findChildViewById(rootView, id);
      if (editHeightText == null) {
        break missingId;
      }

      id = R.id.tv_edit_height2;
      TextView editHeightText2 = ViewBindings.findChildViewById(rootView, id);
      if (editHeightText2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_1;
      TextView indicatorText1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText1 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_2;
      TextView indicatorText2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_3;
      TextView indicatorText3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText3 == null) {
        break missingId;
      }

      id = R.id.tv_pre_back;
      TextView preBackText = ViewBindings.findChildViewById(rootView, id);
      if (preBackText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityMeasureHeightBottomBinding((ConstraintLayout) rootView, editLayout,
          tipLayout, dashLine1, dashLine2, saveImage, editHeightText, editHeightText2,
          indicatorText1, indicatorText2, indicatorText3, preBackText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
