/*
 * Binds activity_reloading_picture_make_success: a LinearLayout root with two ImageViews and one
 * TextView as typed fields. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up page_finish, image and save_image in that order and throws on the first that is
 * absent, naming its id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * Binding for activity_reloading_picture_make_success, the made AI picture screen. Every field is looked up once in bind and is never null.
 */
public final class ActivityReloadingPictureMakeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.ImageView pageFinish;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView saveImage;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ActivityReloadingPictureMakeSuccessBinding(@NonNull LinearLayout root, @NonNull android.widget.ImageView pageFinish, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView saveImage) {
    this.root = root;
    this.pageFinish = pageFinish;
    this.image = image;
    this.saveImage = saveImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound.
    // Attaching happens below.
    View root = inflater.inflate(R.layout.activity_reloading_picture_make_success, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding bind(@NonNull View view) {
    // Holds the id of the failed lookup. Each break assigns it first, so the read after the block
    // always sees a value. If image and save_image were both missing, image would be reported
    // because it is checked earlier.
    int missingId;
    lookup: {
      android.widget.ImageView pageFinish = ViewBindings.findChildViewById(view, R.id.page_finish);
      if (pageFinish == null) {
        missingId = R.id.page_finish;
        break lookup;
      }
      android.widget.ImageView image = ViewBindings.findChildViewById(view, R.id.image);
      if (image == null) {
        missingId = R.id.image;
        break lookup;
      }
      android.widget.TextView saveImage = ViewBindings.findChildViewById(view, R.id.save_image);
      if (saveImage == null) {
        missingId = R.id.save_image;
        break lookup;
      }
      // The passed view has to be a LinearLayout for this cast to succeed.
      return new ActivityReloadingPictureMakeSuccessBinding((LinearLayout) view, pageFinish, image, saveImage);
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
