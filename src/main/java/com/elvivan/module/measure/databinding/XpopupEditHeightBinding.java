/*
 * Binds the height-edit popup layout: a number field with its unit text, a unit menu with
 * centimetre and metre options, clear, confirm and save controls, and a title. inflate builds the
 * view tree and hands its root to bind. bind looks up all nine children by id and fails on the
 * first absent one, so every field of a returned binding is non-null.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.measure.R;

/**
 * Binding for xpopup_edit_height: height field, unit menu and the buttons.
 */
public final class XpopupEditHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCentimeter;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnMeter;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final LinearLayout llUnitMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private XpopupEditHeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCentimeter, @NonNull ImageView btnClear, @NonNull TextView btnConfirm, @NonNull TextView btnMeter, @NonNull TextView btnSave, @NonNull EditText etHeight, @NonNull LinearLayout llUnitMenu, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCentimeter = btnCentimeter;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnMeter = btnMeter;
    this.btnSave = btnSave;
    this.etHeight = etHeight;
    this.llUnitMenu = llUnitMenu;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupEditHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is attached by addView when
   * attachToParent is true, which then requires parent.
   */
  @NonNull
  public static XpopupEditHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_edit_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupEditHeightBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    // Lookups run in field order and id always holds the current one, so a break carries the
    // missing id to the exception below.
    missingId: {
      // Several fields are found under other ids: btnCentimeter by tv_centimeter, btnClear by
      // clear, btnSave by tv_confirm2 and etHeight by et_num. Renaming a layout id means changing
      // the lookup, not the field.
      id = R.id.tv_centimeter;
      TextView btnCentimeter = ViewBindings.findChildViewById(rootView, id);
      if (btnCentimeter == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView btnMeter = ViewBindings.findChildViewById(rootView, id);
      if (btnMeter == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      // llUnitMenu is looked up as ll_select.
      id = R.id.ll_select;
      LinearLayout llUnitMenu = ViewBindings.findChildViewById(rootView, id);
      if (llUnitMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw.
      return new XpopupEditHeightBinding((ConstraintLayout) rootView, btnCentimeter, btnClear, btnConfirm, btnMeter, btnSave, etHeight, llUnitMenu, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
