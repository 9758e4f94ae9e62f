/*
 * Inflates or wraps the fragment_mine layout and binds nothing but its XNestedScrollView root, so
 * bind looks up no children and cannot fail for a missing view id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final XNestedScrollView rootScrollView;

  private FragmentMineBinding(@NonNull XNestedScrollView rootScrollView) {
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, while a root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMineBinding((XNestedScrollView) rootView);
  }
}
