/*
 * View binding for the area screen. inflate builds the tree from activity_area and passes its root
 * to bind, which finds the area photo view, the auto, calculation, cancel and clear texts, the
 * finish image, the reset text and the tips text by id. Lookups run in that order, and the first
 * one that returns null ends bind with a NullPointerException naming that id. Every field of a
 * created binding is therefore non-null, and the root is cast to ConstraintLayout.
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
import com.elvivan.module.measure.photo_area.AreaPhotoView;

/**
 * Binding for activity_area: the polygon view over the photo, the step tip and the edit buttons.
 */
public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.area_view, not under an id that matches the field name.
   */
  @NonNull
  public final AreaPhotoView areaPhotoView;

  @NonNull
  public final TextView auto;

  @NonNull
  public final TextView calculationText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView reset;

  /**
   * Found under R.id.step_text, not R.id.tips.
   */
  @NonNull
  public final TextView tips;

  /**
   * Private; bind is its only caller.
   */
  private ActivityAreaBinding(@NonNull ConstraintLayout rootView, @NonNull AreaPhotoView areaPhotoView, @NonNull TextView auto, @NonNull TextView calculationText, @NonNull TextView cancel, @NonNull TextView clear, @NonNull ImageView finish, @NonNull TextView reset, @NonNull TextView tips) {
    this.rootView = rootView;
    this.areaPhotoView = areaPhotoView;
    this.auto = auto;
    this.calculationText = calculationText;
    this.cancel = cancel;
    this.clear = clear;
    this.finish = finish;
    this.reset = reset;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller attaches getRoot() where it is needed.
   */
  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true the root is added to parent next, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      // The id looked up can differ from the field name: area_view fills areaPhotoView and
      // step_text fills tips, so an error message names the layout id rather than the field.
      id = R.id.area_view;
      AreaPhotoView areaPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (areaPhotoView == null) {
        break missingId;
      }

      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.calculation_text;
      TextView calculationText = ViewBindings.findChildViewById(rootView, id);
      if (calculationText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Last lookup. A layout that has every other view but no step_text fails here, and step_text
      // appears in the message.
      id = R.id.step_text;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityAreaBinding((ConstraintLayout) rootView, areaPhotoView, auto, calculationText, cancel, clear, finish, reset, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
