/*
 * Binds the xpop_ident_color layout, a LinearLayout root with one RecyclerView and three
 * TextViews, to final typed fields. The two inflate overloads share one path: the one-argument
 * form passes a null parent and no attaching, and both hand the inflated root to bind. bind also
 * works alone on a root inflated elsewhere, and it either returns a binding with every field set
 * or throws, so callers never get a partly filled instance.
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

/** Binding for xpop_ident_color. */
public final class XpopIdentColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnClothes;

  private XpopIdentColorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvColor, @NonNull TextView btnShare, @NonNull TextView btnSave, @NonNull TextView btnClothes) {
    this.rootView = rootView;
    this.rvColor = rvColor;
    this.btnShare = btnShare;
    this.btnSave = btnSave;
    this.btnClothes = btnClothes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopIdentColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's own
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopIdentColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpop_ident_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopIdentColorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code below, with
    // id left at the failing value.
    missingId: {
      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_clothes;
      TextView btnClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnClothes == null) {
        break missingId;
      }

      // The cast assumes the root of xpop_ident_color is a LinearLayout; a root of another class
      // ends in ClassCastException here.
      return new XpopIdentColorBinding((LinearLayout) rootView, rvColor, btnShare, btnSave, btnClothes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
