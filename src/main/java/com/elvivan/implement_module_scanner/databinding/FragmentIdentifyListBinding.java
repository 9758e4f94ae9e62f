/*
 * Binds R.layout.fragment_identify_list to typed references for its root ConstraintLayout and five
 * children: two ImageFilterViews, a constraint Layer helper and two TextViews. Both inflate
 * overloads create the tree and call bind. bind resolves the children in order and either returns
 * the binding or throws, naming the first id it could not find. Every field of a returned binding
 * is therefore non-null.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/**
 * Fields are final and set only in the constructor; the image field holds the view whose id is
 * img.
 */
public final class FragmentIdentifyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageFilterView imgCover;

  /**
   * layerSuccess is a constraintlayout Layer, a helper view; bind finds it by id like any other
   * child view.
   */
  @NonNull
  public final Layer layerSuccess;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtName;

  /**
   * The constructor trusts its arguments; only bind checks that each one was found in rootView.
   */
  public FragmentIdentifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView img, @NonNull ImageFilterView imgCover,
      @NonNull Layer layerSuccess, @NonNull TextView txtDes, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.image = img;
    this.imgCover = imgCover;
    this.layerSuccess = layerSuccess;
    this.txtDes = txtDes;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, and the root is added only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_identify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifyListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    // Each lookup that succeeds falls through to the next; the first null breaks to the error
    // path.
    missingId: {
      id = R.id.img;
      // R.id.img and R.id.txt_des are also used by FragmentIdentTakepicBinding. The search covers
      // only the children of the rootView passed in, so the same id constants in another layout
      // cannot be picked up here.
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layer_success;
      Layer layerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layerSuccess == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another root type throws
      // ClassCastException after all five lookups pass.
      return new FragmentIdentifyListBinding((ConstraintLayout) rootView, image, imgCover,
          layerSuccess, txtDes, txtName);
    }
    // Example: if layer_success is missing, img and img_cover resolve, id holds
    // R.id.layer_success, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
