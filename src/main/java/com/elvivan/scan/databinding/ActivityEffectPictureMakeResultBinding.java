/*
 * Wraps the effect-picture result layout and checks that its four required children exist. Both
 * inflate overloads end in bind, which looks each id up in a fixed order. It then either builds
 * the binding around the root, cast to ConstraintLayout, or throws naming the first id it could
 * not find.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.scan.R;

/**
 * Holds typed references to the views of R.layout.activity_effect_picture_make_result that its callers use.
 */
public final class ActivityEffectPictureMakeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView saveImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityEffectPictureMakeResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView pageFinish, @NonNull AppCompatImageView previewImage, @NonNull AppCompatTextView saveImage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.pageFinish = pageFinish;
    this.previewImage = previewImage;
    this.saveImage = saveImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. The addView
    // below does the attaching, and it throws NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_effect_picture_make_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. For example,
    // a layout lacking save_image passes page_finish and preview_image, then leaves the block with
    // id equal to R.id.save_image.
    missingId: {
      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.save_image;
      AppCompatTextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a layout root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityEffectPictureMakeResultBinding((ConstraintLayout) rootView, pageFinish, previewImage, saveImage, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
