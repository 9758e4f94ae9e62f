/*
 * Binds the fragment_toolbox layout, whose only view is a RecyclerView serving both as the root
 * and as the toolboxList field. inflate builds that view and passes it to bind, which needs no id
 * lookups and simply casts the root.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootList;

  /**
   * Same object as rootList.
   */
  @NonNull
  public final RecyclerView toolboxList;

  private FragmentToolboxBinding(@NonNull RecyclerView rootList,
      @NonNull RecyclerView toolboxList) {
    this.rootList = rootList;
    this.toolboxList = toolboxList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootList;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView toolboxList = (RecyclerView) rootView;

    return new FragmentToolboxBinding((RecyclerView) rootView, toolboxList);
  }
}
