/*
 * Holds typed references to the child views of the xpop_ident_clothes layout, whose root is a
 * LinearLayout carrying two RecyclerViews and two TextViews. Callers get an instance from an
 * inflate overload, which inflates the layout and ends in bind, or by passing an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only when all four are present; otherwise it throws with the resource name of the first
 * one missing. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_scanner.R;

/** Binding for xpop_ident_clothes. */
public final class XpopIdentClothesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvClothes;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  private XpopIdentClothesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvClothes, @NonNull TextView btnConfirm, @NonNull TextView btnReset) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvClothes = rvClothes;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopIdentClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopIdentClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without adding it; adding, when wanted, happens just below.
    View root = inflater.inflate(R.layout.xpop_ident_clothes, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopIdentClothesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_clothes;
      RecyclerView rvClothes = ViewBindings.findChildViewById(rootView, id);
      if (rvClothes == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      return new XpopIdentClothesBinding((LinearLayout) rootView, rvCategory, rvClothes, btnConfirm, btnReset);
    }
    // After a break, id still holds the id that was being looked up, so the message names the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
