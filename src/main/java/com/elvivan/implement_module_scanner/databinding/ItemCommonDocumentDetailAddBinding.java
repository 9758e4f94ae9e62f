/*
 * Keeps a typed reference to the root ConstraintLayout of item_common_document_detail_add, with no
 * child views bound. inflate creates the tree and passes its root to bind, which rejects a null
 * root and casts it to ConstraintLayout.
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

/**
 * Binding for item_common_document_detail_add.
 */
public final class ItemCommonDocumentDetailAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCommonDocumentDetailAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the root; attaching through addView then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_common_document_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up, so only the root is checked.
    if (rootView == null) {
      // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
      // the parameter name as the message.
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless rootView is a ConstraintLayout.
    return new ItemCommonDocumentDetailAddBinding((ConstraintLayout) rootView);
  }
}
