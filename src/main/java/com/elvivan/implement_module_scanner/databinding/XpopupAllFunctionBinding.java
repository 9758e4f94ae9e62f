/*
 * Binds the xpopup_all_function layout: a LinearLayout root holding three RecyclerViews and one
 * close view. The types are written fully qualified instead of imported, which makes no difference
 * at runtime. inflate produces the root and hands it to bind, which resolves the four ids in order
 * and builds the binding only when every lookup returned a view; any gap throws with the name of
 * the first missing id.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/** Binding of layout/xpopup_all_function.xml. */
public final class XpopupAllFunctionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNormalFunction;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCardOcr;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHomeWork;
  /**
   * Typed as plain View, so whatever widget the layout uses for close_view satisfies the lookup.
   */
  @NonNull
  public final android.view.View closeView;

  private XpopupAllFunctionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvNormalFunction, @NonNull androidx.recyclerview.widget.RecyclerView rvCardOcr, @NonNull androidx.recyclerview.widget.RecyclerView rvHomeWork, @NonNull android.view.View closeView) {
    this.rootView = rootView;
    this.rvNormalFunction = rvNormalFunction;
    this.rvCardOcr = rvCardOcr;
    this.rvHomeWork = rvHomeWork;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAllFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAllFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the addView below is what
    // attaches the root.
    View root = inflater.inflate(R.layout.xpopup_all_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAllFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_normal_function;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment; a view
      // of another class under this id fails with ClassCastException rather than at the null check
      // that follows.
      androidx.recyclerview.widget.RecyclerView rvNormalFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalFunction == null) {
        break missingId;
      }
      id = R.id.rv_card_ocr;
      androidx.recyclerview.widget.RecyclerView rvCardOcr = ViewBindings.findChildViewById(rootView, id);
      if (rvCardOcr == null) {
        break missingId;
      }
      id = R.id.rv_home_work;
      androidx.recyclerview.widget.RecyclerView rvHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeWork == null) {
        break missingId;
      }
      id = R.id.close_view;
      android.view.View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      return new XpopupAllFunctionBinding((android.widget.LinearLayout) rootView, rvNormalFunction, rvCardOcr, rvHomeWork, closeView);
    }
    // Only the failing id is reported, even if later ids are missing too, because the lookups stop
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
