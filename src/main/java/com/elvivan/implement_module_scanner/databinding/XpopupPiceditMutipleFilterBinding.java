/*
 * Wraps the scanner_xpopup_picedit_filter layout: a RecyclerView, a SwitchCompat and two plain
 * views, exposed under seven public fields. bind finds the four views by ID in order and throws,
 * naming the first ID it cannot find. When all four exist, bind fills the seven fields from them.
 * The root is kept as a plain View, so getRoot makes no promise about the layout class.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for scanner_xpopup_picedit_filter. The card filter popup calls its views filterSwitch, btnConfirm and
 * btnClose, the HD filter popup swFilter, tvOk and ivClose: each pair is the same view.
 */
public final class XpopupPiceditMutipleFilterBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so bind accepts any ViewGroup root whose descendants
   * carry the four IDs.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SwitchCompat filterSwitch;

  @NonNull
  public final SwitchCompat swFilter;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View tvOk;

  @NonNull
  public final View ivClose;

  private XpopupPiceditMutipleFilterBinding(@NonNull View rootView, @NonNull RecyclerView rvFilter, @NonNull SwitchCompat filterSwitch, @NonNull SwitchCompat swFilter, @NonNull View btnConfirm, @NonNull View btnClose, @NonNull View tvOk, @NonNull View ivClose) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.filterSwitch = filterSwitch;
    this.swFilter = swFilter;
    this.btnConfirm = btnConfirm;
    this.btnClose = btnClose;
    this.tvOk = tvOk;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_xpopup_picedit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPiceditMutipleFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_filter;
      // rv_filter is checked first: if it is absent, the message names it even when the other
      // three IDs are absent too.
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      SwitchCompat filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      // btn_confirm and btn_close need only be plain Views; no text or image type is required of
      // them.
      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Because each pair of fields shares one object, setting a listener through tvOk replaces
      // one set through btnConfirm, and the same holds for the other two pairs.
      return new XpopupPiceditMutipleFilterBinding((View) rootView, rvFilter, filterSwitch, filterSwitch, btnConfirm, btnClose, btnConfirm, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
