/*
 * Inflates or wraps the user face item layout and exposes its FrameLayout root, a RoundImageView
 * and a plain View held as selectedIndicator. Both inflate overloads end in bind, which checks
 * face_image before face_checked and throws naming the first one absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import me.charity.core.frame.RoundImageView;

/**
 * Holds typed references to the views of R.layout.item_user_face that its callers use.
 */
public final class ItemUserFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView faceImage;

  /**
   * Bound to R.id.face_checked and typed as a plain View, so only View methods such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View selectedIndicator;

  private ItemUserFaceBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView faceImage,
      @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies the root's layout params; the root is added to parent below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.face_checked;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout root to be a FrameLayout.
      return new ItemUserFaceBinding((FrameLayout) rootView, faceImage, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
