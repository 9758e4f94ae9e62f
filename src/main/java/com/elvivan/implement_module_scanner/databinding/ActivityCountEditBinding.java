/*
 * Inflates the count-edit layout, or wraps an existing root, and exposes its title bar, image,
 * counting widget and action texts as final typed fields. bind verifies every required ID in order
 * and calls the private constructor only when all of them resolve. Any missing ID makes bind throw
 * with its resource name, so a returned binding has no null field. The binding keeps no state
 * beyond these references.
 */
package com.elvivan.implement_module_scanner.databinding;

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
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.widget.CountView;

/**
 * Binding for activity_count_edit.
 */
public final class ActivityCountEditBinding implements ViewBinding {
  /**
   * Root view for getRoot. bind requires a ConstraintLayout here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested in the root, found under R.id.title_layout. It is separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  /**
   * The module's own CountView widget. bind's cast requires this exact class or a subclass at
   * R.id.count_view.
   */
  @NonNull
  public final CountView countView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView resume;

  @NonNull
  public final TextView revert;

  @NonNull
  public final TextView countResultText;

  /**
   * Found under R.id.complite, with the spelling used by the layout.
   */
  @NonNull
  public final TextView complite;

  /**
   * Only bind calls this, with arguments in this order and none of them null.
   */
  private ActivityCountEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleLayout, @NonNull ImageView finish, @NonNull TextView titleText, @NonNull ImageView imageView, @NonNull CountView countView, @NonNull TextView cancel, @NonNull TextView resume, @NonNull TextView revert, @NonNull TextView countResultText, @NonNull TextView complite) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.finish = finish;
    this.titleText = titleText;
    this.imageView = imageView;
    this.countView = countView;
    this.cancel = cancel;
    this.resume = resume;
    this.revert = revert;
    this.countResultText = countResultText;
    this.complite = complite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts. parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_count_edit, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountEditBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below, with id set to the failed lookup.
    missingId: {
      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If the view at this ID is not a CountView, the implicit cast throws ClassCastException
      // before the null check is reached.
      id = R.id.count_view;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.resume;
      TextView resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.revert;
      TextView revert = ViewBindings.findChildViewById(rootView, id);
      if (revert == null) {
        break missingId;
      }

      id = R.id.count_result_text;
      TextView countResultText = ViewBindings.findChildViewById(rootView, id);
      if (countResultText == null) {
        break missingId;
      }

      id = R.id.complite;
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCountEditBinding((ConstraintLayout) rootView, titleLayout, finish, titleText, imageView, countView, cancel, resume, revert, countResultText, complite);
    }
    // For example, if only count_result_text is absent, the message ends with the package name
    // followed by ":id/count_result_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
