/*
 * Binds common_recycleview, whose root is the RecyclerView itself, so no child lookup is needed
 * and bind only checks and casts the root.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elvivan.module.common.R;

/**
 * Holds typed references to the views of R.layout.common_recycleview: a single list.
 */
public final class CommonRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonRecycleviewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the RecyclerView itself, which bind needs. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecycleviewBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only way bind fails apart from the cast. A null
    // rootView gives a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView throws a ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;
    // The same object is stored as both root and recyclerView, so getRoot() and the recyclerView
    // field return one view.
    return new CommonRecycleviewBinding(recyclerView, recyclerView);
  }
}
