/*
 * Gives typed access to the six required child views of the activity_more_setting layout, each
 * checked for null. Both inflate methods inflate the layout and hand the root to bind. bind looks
 * up each id in a fixed order and passes the results to the private constructor, and it can also
 * be called on an existing root. The resulting holder is immutable.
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
 * Binding for activity_more_setting.
 */
public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the library class named here, so bind's assignment casts the found view to it. A
   * view of a different class under app_update throws ClassCastException at that point.
   */
  @NonNull
  public final me.charity.core.frame.SettingBar appUpdate;

  @NonNull
  public final View contactService;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final View privacyAgreement;

  @NonNull
  public final View layerBeian;

  @NonNull
  public final View btnPermissionSet;

  private ActivityMoreSettingBinding(@NonNull ConstraintLayout rootView, @NonNull me.charity.core.frame.SettingBar appUpdate, @NonNull View contactService, @NonNull View userAgreement, @NonNull View privacyAgreement, @NonNull View layerBeian, @NonNull View btnPermissionSet) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.contactService = contactService;
    this.userAgreement = userAgreement;
    this.privacyAgreement = privacyAgreement;
    this.layerBeian = layerBeian;
    this.btnPermissionSet = btnPermissionSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, because false is always passed. When attachToParent is
    // true, the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still set to the failing id. Only a complete set of
    // six views reaches the return.
    missingId: {
      id = R.id.app_update;
      me.charity.core.frame.SettingBar appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.contact_service;
      View contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      View privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.layer_beian;
      View layerBeian = ViewBindings.findChildViewById(rootView, id);
      if (layerBeian == null) {
        break missingId;
      }

      id = R.id.btn_permission_set;
      View btnPermissionSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionSet == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs last, after all lookups succeed.
      return new ActivityMoreSettingBinding((ConstraintLayout) rootView, appUpdate, contactService, userAgreement, privacyAgreement, layerBeian, btnPermissionSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example ending in
    // id/layer_beian if that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
