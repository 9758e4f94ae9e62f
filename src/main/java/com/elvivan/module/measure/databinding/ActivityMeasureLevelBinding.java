/*
 * Binds the activity_measure_level layout's root and six child views, among them a LevelView, to
 * final fields. Both inflate overloads funnel into bind, which finds each child in a fixed order
 * and builds the binding only when all six exist, otherwise throwing with the first missing
 * resource name.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;
import com.elvivan.module.measure.level.LevelView;

public final class ActivityMeasureLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView horizontalLevelText;

  @NonNull
  public final TextView verticalLevelText;

  @NonNull
  public final TextView horizontalValueText;

  @NonNull
  public final TextView verticalValueText;

  /**
   * Stores the references without checking them; bind is what verifies each child is present
   * before calling this.
   */
  public ActivityMeasureLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LevelView levelView, @NonNull LinearLayout linearLayout,
      @NonNull TextView horizontalLevelText, @NonNull TextView verticalLevelText,
      @NonNull TextView horizontalValueText, @NonNull TextView verticalValueText) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.linearLayout = linearLayout;
    this.horizontalLevelText = horizontalLevelText;
    this.verticalLevelText = verticalLevelText;
    this.horizontalValueText = horizontalValueText;
    this.verticalValueText = verticalValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching to
    // parent, if asked, is done by hand next.
    View root = inflater.inflate(R.layout.activity_measure_level, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so a break leaves it holding the first child not found; a
    // layout lacking both tvl_vertical and tvv_horz reports tvl_vertical.
    missingId: {
      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvl_horz;
      TextView horizontalLevelText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLevelText == null) {
        break missingId;
      }

      id = R.id.tvl_vertical;
      TextView verticalLevelText = ViewBindings.findChildViewById(rootView, id);
      if (verticalLevelText == null) {
        break missingId;
      }

      id = R.id.tvv_horz;
      TextView horizontalValueText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalValueText == null) {
        break missingId;
      }

      id = R.id.tvv_vertical;
      TextView verticalValueText = ViewBindings.findChildViewById(rootView, id);
      if (verticalValueText == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another root type fails with a ClassCastException
      // here.
      return new ActivityMeasureLevelBinding((ConstraintLayout) rootView, levelView, linearLayout,
          horizontalLevelText, verticalLevelText, horizontalValueText, verticalValueText);
    }
    // Only reached through a break; the id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
