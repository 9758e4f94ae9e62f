/*
 * Inflates or wraps the item_ad layout, whose LinearLayoutCompat root is the only view bound. The
 * layout field and getRoot return that same object, and no children are looked up.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final LinearLayoutCompat layout;

  private ItemAdBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull LinearLayoutCompat layout) {
    this.rootLayout = rootLayout;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params for the root. Attaching happens only through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView, and any other view type fails the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

    return new ItemAdBinding((LinearLayoutCompat) rootView, layout);
  }
}
