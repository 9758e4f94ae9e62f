/*
 * Holds seven views of fragment_camera_son plus the root: two nested ConstraintLayouts, three text
 * views, an image view and a ConstraintLayout Group. inflate produces the tree and calls bind,
 * which checks each id beneath the root in declaration order. bind returns a binding only when all
 * seven are present; otherwise it throws with the name of the first missing id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for fragment_camera_son.
 */
public final class FragmentCameraSonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guochangCenterImage;

  /**
   * hintView and transitionLayout are ConstraintLayouts nested under the root, each found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout hintView;

  @NonNull
  public final ConstraintLayout transitionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView signle;

  @NonNull
  public final TextView multipe;

  /**
   * A Group governs the visibility of the views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group signleOrMultipeGourp;

  private FragmentCameraSonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView guochangCenterImage, @NonNull ConstraintLayout hintView, @NonNull ConstraintLayout transitionLayout, @NonNull TextView titleText, @NonNull TextView signle, @NonNull TextView multipe, @NonNull Group signleOrMultipeGourp) {
    this.rootView = rootView;
    this.guochangCenterImage = guochangCenterImage;
    this.hintView = hintView;
    this.transitionLayout = transitionLayout;
    this.titleText = titleText;
    this.signle = signle;
    this.multipe = multipe;
    this.signleOrMultipeGourp = signleOrMultipeGourp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but false keeps the returned view as the inflated root.
    View root = inflater.inflate(R.layout.fragment_camera_son, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSonBinding bind(@NonNull View rootView) {
    // Set before each search, so the throw can report the id that failed.
    int id;
    missingId: {
      id = R.id.guochang_center_image;
      AppCompatImageView guochangCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterImage == null) {
        break missingId;
      }

      id = R.id.hint_view;
      ConstraintLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.transition_layout;
      ConstraintLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.signle;
      TextView signle = ViewBindings.findChildViewById(rootView, id);
      if (signle == null) {
        break missingId;
      }

      // Example: if signle is found and multipe is not, id is R.id.multipe.
      // signle_or_multipe_gourp is not searched, and the message names multipe.
      id = R.id.multipe;
      TextView multipe = ViewBindings.findChildViewById(rootView, id);
      if (multipe == null) {
        break missingId;
      }

      id = R.id.signle_or_multipe_gourp;
      Group signleOrMultipeGourp = ViewBindings.findChildViewById(rootView, id);
      if (signleOrMultipeGourp == null) {
        break missingId;
      }

      // Casting the root means a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentCameraSonBinding((ConstraintLayout) rootView, guochangCenterImage, hintView, transitionLayout, titleText, signle, multipe, signleOrMultipeGourp);
    }
    // Turns the int id into its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
