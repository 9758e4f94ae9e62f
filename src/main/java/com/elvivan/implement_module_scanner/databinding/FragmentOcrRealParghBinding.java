/*
 * Holds typed references to the root LinearLayout of the fragment_ocr_real_pargh layout and to
 * four of its children: a RecyclerView and three TextViews. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere. bind looks up each child by id and builds
 * the object only when all four are found; otherwise it throws a NullPointerException naming the
 * missing id. All fields are final and set once by the private constructor, and getRoot returns
 * the view passed to bind.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for fragment_ocr_real_pargh: the paragraphs of a recognised page and the copy buttons.
 */
public final class FragmentOcrRealParghBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView btnCopySelect;

  @NonNull
  public final TextView btnSave;

  private FragmentOcrRealParghBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnSelectAll, @NonNull TextView btnCopySelect, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnSelectAll = btnSelectAll;
    this.btnCopySelect = btnCopySelect;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealParghBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealParghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the new
    // root, and bind must receive the root itself. parent is still passed so the root gets layout
    // params that fit it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ocr_real_pargh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealParghBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set, so the error names the first
    // absent view in lookup order; e.g. with btn_copy_select absent, the first two lookups pass
    // and the message names btn_copy_select.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_copy_select;
      TextView btnCopySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySelect == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentOcrRealParghBinding((LinearLayout) rootView, recyclerView, btnSelectAll, btnCopySelect, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
