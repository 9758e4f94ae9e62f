/*
 * Binds the views of the activity_picedit_nextstep layout to typed final fields. The inflate
 * methods inflate the layout and hand the root to bind, which also works on a root inflated
 * elsewhere. bind finds ten child views in a fixed order and builds the instance only when every
 * one is present. Otherwise it throws, naming the first missing id. Besides plain widgets the
 * layout holds a RecyclerView and a DashTextView from the scanner module.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.elvivan.picedit.R;

public final class ActivityPiceditNextstepBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; all public fields below are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView changeChar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DashTextView title;

  /**
   * Declared as plain View, so any widget type with the top_view id satisfies bind.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityPiceditNextstepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomView, @NonNull TextView changeChar, @NonNull ImageView image,
      @NonNull TextView nextStep, @NonNull RecyclerView recyclerView, @NonNull DashTextView title,
      @NonNull View topView, @NonNull TextView turnLeft, @NonNull TextView turnRight) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.changeChar = changeChar;
    this.image = image;
    this.nextStep = nextStep;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topView = topView;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiceditNextstepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiceditNextstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachToRoot stays false and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_picedit_nextstep, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiceditNextstepBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw below;
    // the return is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.change_char;
      TextView changeChar = ViewBindings.findChildViewById(rootView, id);
      if (changeChar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id is spelled recyclerView in camel case, unlike the snake_case ids around it, and
      // must match the layout's spelling exactly.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // Assigning the found view to DashTextView means a view with this id but of another class
      // throws ClassCastException rather than breaking to the error path.
      DashTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after every
      // child has been found.
      return new ActivityPiceditNextstepBinding((ConstraintLayout) rootView, back, bottomView,
          changeChar, image, nextStep, recyclerView, title, topView, turnLeft, turnRight);
    }
    // Example: with back found but bottom_view absent, id holds R.id.bottom_view and the message
    // names it in package:id/bottom_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
