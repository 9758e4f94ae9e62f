/*
 * Binds the fragment_ocr_bit layout, whose single required child is a CropImageView from the
 * SmartCropper library. bind finds that view by id and stores it in two fields, cropImageView and
 * skipSplash. Because both fields point to one object, any change made through either name is seen
 * through the other.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Binding for fragment_ocr_bit.
 */
public final class FragmentOcrBitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /** The OCR page's name for the same crop view. */
  @NonNull
  public final CropImageView skipSplash;

  /**
   * Takes only one view; the second field is filled from the same argument rather than from a
   * separate lookup.
   */
  private FragmentOcrBitBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    // Aliases cropImageView, so skipSplash == cropImageView holds for every instance.
    this.skipSplash = cropImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrBitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_ocr_bit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrBitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so when the error path runs it always reports crop_image_view.
      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentOcrBitBinding((ConstraintLayout) rootView, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
