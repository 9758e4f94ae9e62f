/*
 * View binding for the area result screen. inflate builds the tree from activity_area_result and
 * passes its root to bind, which finds twelve child views by id and wraps them together with the
 * root, cast to ConstraintLayout. Lookups run in field order, and the first one that returns null
 * ends bind with a NullPointerException naming that id. Two of the fields are ConstraintLayout
 * Group helpers rather than visible views. Setting a Group's visibility applies it to every view
 * the Group references, so a whole set of views can be shown or hidden together.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.widget.DashTextView;
import com.elvivan.module.measure.R;

/**
 * Binding for activity_area_result: result and original tabs, the picture and their actions.
 */
public final class ActivityAreaResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView countResult;

  @NonNull
  public final ImageView finish;

  /**
   * Bound from R.id.title, not from an id named after the field.
   */
  @NonNull
  public final DashTextView foldView;

  /**
   * Bound from R.id.image.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView originShare;

  @NonNull
  public final TextView originalImage;

  /**
   * A Group from R.id.origin_group. It has no content of its own and acts on the views it
   * references.
   */
  @NonNull
  public final Group originalLayout;

  @NonNull
  public final TextView result;

  /**
   * A Group from R.id.result_group, used in the same way as originalLayout.
   */
  @NonNull
  public final Group resultLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  /**
   * Private; created only by bind, once all twelve lookups succeed.
   */
  private ActivityAreaResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy, @NonNull TextView countResult, @NonNull ImageView finish, @NonNull DashTextView foldView, @NonNull ImageView imageView, @NonNull TextView originShare, @NonNull TextView originalImage, @NonNull Group originalLayout, @NonNull TextView result, @NonNull Group resultLayout, @NonNull TextView save, @NonNull TextView share) {
    this.rootView = rootView;
    this.copy = copy;
    this.countResult = countResult;
    this.finish = finish;
    this.foldView = foldView;
    this.imageView = imageView;
    this.originShare = originShare;
    this.originalImage = originalImage;
    this.originalLayout = originalLayout;
    this.result = result;
    this.resultLayout = resultLayout;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given a parent's layout parameters.
   */
  @NonNull
  public static ActivityAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true adds the root to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_area_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaResultBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.count_result;
      TextView countResult = ViewBindings.findChildViewById(rootView, id);
      if (countResult == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // If copy, count_result and finish are found but title is not, id holds R.id.title and the
      // message names title, not foldView.
      id = R.id.title;
      DashTextView foldView = ViewBindings.findChildViewById(rootView, id);
      if (foldView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.origin_share;
      TextView originShare = ViewBindings.findChildViewById(rootView, id);
      if (originShare == null) {
        break missingId;
      }

      id = R.id.original_image;
      TextView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      // Groups are looked up like any other child, so a Group missing from the layout fails bind
      // in the same way as a missing view.
      id = R.id.origin_group;
      Group originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityAreaResultBinding((ConstraintLayout) rootView, copy, countResult, finish, foldView, imageView, originShare, originalImage, originalLayout, result, resultLayout, save, share);
    }
    // id names the failing lookup, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
