/*
 * Binds a ConstraintLayout-rooted layout holding a title, two EditTexts, three plain View controls
 * and two TextViews to final fields. Both inflate overloads load
 * R.layout.scanner_xpopup_create_update_folder and pass the root to bind, which can also be called
 * on any root that contains the same ids. bind resolves eight ids one after another and constructs
 * the binding only when each one is present; the first absent id ends the search and is reported
 * in the thrown exception.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for xpopup_create_update_folder.
 */
public final class XpopupCreateUpdateFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etName;

  /**
   * btnCancel, btnConfirm and ivClear are declared as View, so the lookup accepts any widget class
   * for those ids, and callers get only View methods on them.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View ivClear;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private XpopupCreateUpdateFolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etName, @NonNull View btnCancel, @NonNull View btnConfirm, @NonNull View ivClear, @NonNull EditText etFolderName, @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etName = etName;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClear = ivClear;
    this.etFolderName = etFolderName;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout loaded here is scanner_xpopup_create_update_folder, so every id checked in bind
    // must exist in that file.
    View root = inflater.inflate(R.layout.scanner_xpopup_create_update_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // etName and etFolderName come from distinct ids and both must exist; a layout that has only
      // one of them fails here or at et_folder_name.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      View ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.et_folder_name;
      EditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new XpopupCreateUpdateFolderBinding((ConstraintLayout) rootView, tvTitle, etName, btnCancel, btnConfirm, ivClear, etFolderName, tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
