/*
 * Binds one item of the mutiple_edit_listview_item layout, holding both an add-photo area and an
 * image area with a remove control, to final fields. inflate inflates the item and calls bind,
 * which can also bind a root inflated elsewhere. bind finds the five children in a fixed order,
 * throws naming the first missing id, and otherwise builds the instance around a ConstraintLayout
 * root.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

public final class MutipleEditListviewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are all its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addPhoto;

  @NonNull
  public final RelativeLayout addPhotoLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView remove;

  /**
   * Private, so the only way to get an instance is a bind in which all five lookups succeeded.
   */
  private MutipleEditListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addPhoto, @NonNull RelativeLayout addPhotoLayout,
      @NonNull ImageView image, @NonNull ConstraintLayout imageLayout, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPhotoLayout = addPhotoLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit it; attachToRoot is fixed at false and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.mutiple_edit_listview_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MutipleEditListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    missingId: {
      id = R.id.add_photo;
      // Each lookup's declared type is where the class is enforced: a view with this id that is
      // not a LinearLayoutCompat throws ClassCastException instead of taking the null path.
      LinearLayoutCompat addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_photo_layout;
      RelativeLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // The inner image_layout is itself a ConstraintLayout, separate from the ConstraintLayout
      // root cast below.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new MutipleEditListviewItemBinding((ConstraintLayout) rootView, addPhoto,
          addPhotoLayout, image, imageLayout, remove);
    }
    // Example: if add_photo and add_photo_layout are found but image is not, id holds R.id.image
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
