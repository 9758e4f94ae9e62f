/*
 * Holds typed references to the eight required children of activity_ident_detail beneath a
 * ConstraintLayout root: one ImageView, four TextViews with tv_ ids, a RecyclerView and two more
 * TextViews with btn_ ids. inflate creates the tree and forwards its root to bind. bind resolves
 * each id in declaration order and either builds the binding or throws NullPointerException with
 * the name of the first id it could not find. Callers that already hold an inflated root can call
 * bind directly.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for activity_ident_detail. */
public final class ActivityIdentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvFileMaxSize;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * Declared as TextView even though its id starts with btn_, so a TextView or any subclass of it,
   * such as Button, in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView btnFromImage;

  @NonNull
  public final TextView btnFromCamera;

  /**
   * Reachable only through bind; its argument order matches the lookup order there.
   */
  private ActivityIdentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMaterial, @NonNull TextView tvDescription, @NonNull TextView tvSize, @NonNull TextView tvHeight, @NonNull TextView tvFileMaxSize, @NonNull RecyclerView rvColor, @NonNull TextView btnFromImage, @NonNull TextView btnFromCamera) {
    this.rootView = rootView;
    this.ivMaterial = ivMaterial;
    this.tvDescription = tvDescription;
    this.tvSize = tvSize;
    this.tvHeight = tvHeight;
    this.tvFileMaxSize = tvFileMaxSize;
    this.rvColor = rvColor;
    this.btnFromImage = btnFromImage;
    this.btnFromCamera = btnFromCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root is in no hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, because with true the inflater would
    // return the parent, and bind must receive the inflated root itself; the next step attaches by
    // hand.
    View root = inflater.inflate(R.layout.activity_ident_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_material, tv_description, tv_size, tv_height, tv_file_max_size, rv_color,
    // btn_from_image, btn_from_camera. If tv_height and rv_color are both absent, the message
    // names tv_height, since the block exits at the first null.
    missingId: {
      id = R.id.iv_material;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_file_max_size;
      TextView tvFileMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMaxSize == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.btn_from_image;
      TextView btnFromImage = ViewBindings.findChildViewById(rootView, id);
      if (btnFromImage == null) {
        break missingId;
      }

      id = R.id.btn_from_camera;
      TextView btnFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFromCamera == null) {
        break missingId;
      }

      return new ActivityIdentDetailBinding((ConstraintLayout) rootView, ivMaterial, tvDescription, tvSize, tvHeight, tvFileMaxSize, rvColor, btnFromImage, btnFromCamera);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
