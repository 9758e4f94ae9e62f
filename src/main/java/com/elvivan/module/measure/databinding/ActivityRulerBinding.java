/*
 * Holds references to the ruler screen's back button, reset text, RulerView and value text, each
 * found once by id from the inflated root. inflate creates the layout and calls bind. bind checks
 * every view in turn and throws a NullPointerException naming the first missing id, so a returned
 * binding has all four fields non-null.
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
import com.elvivan.module.measure.ruler.RulerView;

/**
 * Binding for activity_ruler: the ruler, its value and the back and reset buttons.
 */
public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvValue;

  private ActivityRulerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView reset, @NonNull RulerView rulerView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.back = back;
    this.reset = reset;
    this.rulerView = rulerView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params; the root is attached by
    // addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // Every break leaves the block with id still set to the lookup that failed; for example, if
    // the layout has no view called value, the message names that id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      // The field tvValue is found under the id value, not tv_value.
      id = R.id.value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityRulerBinding((ConstraintLayout) rootView, back, reset, rulerView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
