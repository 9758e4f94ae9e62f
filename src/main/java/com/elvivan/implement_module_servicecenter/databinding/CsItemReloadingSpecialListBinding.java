/*
 * Wraps a layout whose only view is a RoundImageView, which serves both as root and as imageView.
 * With no children to find, bind only rejects null and casts.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_servicecenter.R;

import me.charity.core.frame.RoundImageView;

public final class CsItemReloadingSpecialListBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  /**
   * Same object as rootView, since there are no separate child views to bind.
   */
  @NonNull
  public final RoundImageView imageView;

  public CsItemReloadingSpecialListBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsItemReloadingSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsItemReloadingSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_item_reloading_special_list, parent, false);
    // Runs before bind, which can only fail here on a null or non-RoundImageView root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsItemReloadingSpecialListBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is only an annotation. Without this check a null would pass through
    // the cast unchanged, since casting null does not throw, and would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundImageView imageView = (RoundImageView) rootView;

    return new CsItemReloadingSpecialListBinding((RoundImageView) rootView, imageView);
  }
}
