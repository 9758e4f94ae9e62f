/*
 * Binds the distance-setting popup layout and exposes its six children under single-letter field
 * names. inflate creates the layout and calls bind. bind finds each child by id in turn and throws
 * a NullPointerException naming the first one absent, so all six fields are non-null in a returned
 * binding.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.measure.R;

/**
 * Binding for xpopup_setting_distance: known length field, unit picker list, cancel and confirm.
 */
public final class XpopupSettingDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TextView with id cancel.
   */
  @NonNull
  public final TextView b;

  /**
   * Holds the EditText with id et_num.
   */
  @NonNull
  public final EditText d;

  /**
   * Holds the TextView with id ok.
   */
  @NonNull
  public final TextView e;

  /**
   * Holds the RecyclerView with id recyclerView.
   */
  @NonNull
  public final RecyclerView f;

  /**
   * Holds the TextView with id tv_unit.
   */
  @NonNull
  public final TextView h;

  /**
   * Holds the LinearLayout with id unit, a different id from the tv_unit text held in h.
   */
  @NonNull
  public final LinearLayout i;

  private XpopupSettingDistanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView b, @NonNull EditText d, @NonNull TextView e, @NonNull RecyclerView f, @NonNull TextView h, @NonNull LinearLayout i) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSettingDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSettingDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView attaches the root afterwards when requested,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.xpopup_setting_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSettingDistanceBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // id is reassigned before each lookup, so any break reports exactly the view that was missing.
    missingId: {
      id = R.id.cancel;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.unit;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      return new XpopupSettingDistanceBinding((ConstraintLayout) rootView, b, d, e, f, h, i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
