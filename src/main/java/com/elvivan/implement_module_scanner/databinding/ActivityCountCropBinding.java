/*
 * Inflates the count-crop layout, or wraps an existing root, and exposes its name container,
 * pager, capture image and step buttons as final typed fields. Both inflate overloads end in bind,
 * which checks each required ID in order and builds the binding only when all of them are found,
 * so no field is ever null. The first missing ID is reported by name through a
 * NullPointerException.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_count_crop.
 */
public final class ActivityCountCropBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout consName;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView takephoto;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final TextView auto;

  @NonNull
  public final TextView nextStep;

  /**
   * Reached only from bind with every lookup non-null, in this positional order.
   */
  private ActivityCountCropBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consName, @NonNull TextView materialName, @NonNull ViewPager2 viewPager, @NonNull ImageView takephoto, @NonNull TextView turnLeft, @NonNull TextView turnRight, @NonNull TextView auto, @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.consName = consName;
    this.materialName = materialName;
    this.viewPager = viewPager;
    this.takephoto = takephoto;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.auto = auto;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_count_crop, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountCropBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID whose lookup returned null.
    missingId: {
      id = R.id.cons_name;
      ConstraintLayout consName = ViewBindings.findChildViewById(rootView, id);
      if (consName == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ID is spelled takephoto, without an underscore, unlike the other multi-word IDs here.
      id = R.id.takephoto;
      ImageView takephoto = ViewBindings.findChildViewById(rootView, id);
      if (takephoto == null) {
        break missingId;
      }

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turn_right;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCountCropBinding((ConstraintLayout) rootView, consName, materialName, viewPager, takephoto, turnLeft, turnRight, auto, nextStep);
    }
    // For example, if turn_left is missing while the four views before it exist, the message ends
    // with the package name followed by ":id/turn_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
