/*
 * Inflates xpopup_picedit_mutiple_filter without attaching, adds it to the parent itself when
 * asked, and binds three required views: confirm from id complite, listView from recyclerView and
 * switcher from checkbox. bind looks each id up in turn inside a labelled block; the first null
 * breaks out and the missing id's resource name is thrown in a NullPointerException, so an
 * incomplete layout fails at bind time. The root must be a ConstraintLayout for the final cast.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.picedit.R;

/**
 * Binding for xpopup_picedit_mutiple_filter: filter strip, apply-to-all switch and confirm.
 */
public final class XpopupPiceditMutipleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwitchCompat switcher;

  private XpopupPiceditMutipleFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm, @NonNull RecyclerView listView, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.listView = listView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.xpopup_picedit_mutiple_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.complite;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when the confirm text, list and switch were all found.
      return new XpopupPiceditMutipleFilterBinding((ConstraintLayout) rootView, confirm, listView, switcher);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
