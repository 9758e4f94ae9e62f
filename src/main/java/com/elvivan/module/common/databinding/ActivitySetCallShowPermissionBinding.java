/*
 * Collects the LinearLayout root of activity_set_call_show_permission and eight children. Four are
 * LinearLayout rows named for call phone, contract, float window and notification, and four are
 * TextViews whose names pair with those rows under a start prefix. The constructor is private, and
 * bind, called directly or through the inflate overloads, reaches it only after all eight lookups
 * succeed, so every instance holds all eight views. Nothing is cached or changed after
 * construction; callers read the public final fields to set text, visibility or click handling.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * Binding for activity_set_call_show_permission: the four permission rows and their buttons. Every field is never null.
 */
public final class ActivitySetCallShowPermissionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final android.widget.LinearLayout callPhonePermissionLayout;

  @NonNull
  public final android.widget.LinearLayout contractPermissionLayout;

  @NonNull
  public final android.widget.LinearLayout floatWindowPermissionLayout;

  @NonNull
  public final android.widget.LinearLayout notificationPermissionLayout;

  @NonNull
  public final android.widget.TextView startCallPhonePermission;

  @NonNull
  public final android.widget.TextView startContractPermission;

  @NonNull
  public final android.widget.TextView startFloatWindowPermission;

  @NonNull
  public final android.widget.TextView startNotificationPermission;

  private ActivitySetCallShowPermissionBinding(@NonNull LinearLayout root, @NonNull android.widget.LinearLayout callPhonePermissionLayout, @NonNull android.widget.LinearLayout contractPermissionLayout, @NonNull android.widget.LinearLayout floatWindowPermissionLayout, @NonNull android.widget.LinearLayout notificationPermissionLayout, @NonNull android.widget.TextView startCallPhonePermission, @NonNull android.widget.TextView startContractPermission, @NonNull android.widget.TextView startFloatWindowPermission, @NonNull android.widget.TextView startNotificationPermission) {
    this.root = root;
    this.callPhonePermissionLayout = callPhonePermissionLayout;
    this.contractPermissionLayout = contractPermissionLayout;
    this.floatWindowPermissionLayout = floatWindowPermissionLayout;
    this.notificationPermissionLayout = notificationPermissionLayout;
    this.startCallPhonePermission = startCallPhonePermission;
    this.startContractPermission = startContractPermission;
    this.startFloatWindowPermission = startFloatWindowPermission;
    this.startNotificationPermission = startNotificationPermission;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. parent still supplies layout parameters. addView runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_call_show_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding bind(@NonNull View view) {
    // Holds the id of the first view that could not be found. Only the failing branches write it,
    // each right before leaving the block, so the compiler sees it assigned on every path that
    // reaches the throw.
    int missingId;
    // The four row layouts are resolved before the four TextViews, so when several ids are absent
    // the message names the earliest in this order. For example, a layout lacking both
    // notification_permission_layout and start_call_phone_permission reports
    // notification_permission_layout.
    lookup: {
      android.widget.LinearLayout callPhonePermissionLayout = ViewBindings.findChildViewById(view, R.id.call_phone_permission_layout);
      if (callPhonePermissionLayout == null) {
        missingId = R.id.call_phone_permission_layout;
        break lookup;
      }
      android.widget.LinearLayout contractPermissionLayout = ViewBindings.findChildViewById(view, R.id.contract_permission_layout);
      if (contractPermissionLayout == null) {
        missingId = R.id.contract_permission_layout;
        break lookup;
      }
      android.widget.LinearLayout floatWindowPermissionLayout = ViewBindings.findChildViewById(view, R.id.float_window_permission_layout);
      if (floatWindowPermissionLayout == null) {
        missingId = R.id.float_window_permission_layout;
        break lookup;
      }
      android.widget.LinearLayout notificationPermissionLayout = ViewBindings.findChildViewById(view, R.id.notification_permission_layout);
      if (notificationPermissionLayout == null) {
        missingId = R.id.notification_permission_layout;
        break lookup;
      }
      android.widget.TextView startCallPhonePermission = ViewBindings.findChildViewById(view, R.id.start_call_phone_permission);
      if (startCallPhonePermission == null) {
        missingId = R.id.start_call_phone_permission;
        break lookup;
      }
      android.widget.TextView startContractPermission = ViewBindings.findChildViewById(view, R.id.start_contract_permission);
      if (startContractPermission == null) {
        missingId = R.id.start_contract_permission;
        break lookup;
      }
      android.widget.TextView startFloatWindowPermission = ViewBindings.findChildViewById(view, R.id.start_float_window_permission);
      if (startFloatWindowPermission == null) {
        missingId = R.id.start_float_window_permission;
        break lookup;
      }
      android.widget.TextView startNotificationPermission = ViewBindings.findChildViewById(view, R.id.start_notification_permission);
      if (startNotificationPermission == null) {
        missingId = R.id.start_notification_permission;
        break lookup;
      }
      // Every lookup succeeded at this point. The cast needs the root view passed to bind to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // exception.
      return new ActivitySetCallShowPermissionBinding((LinearLayout) view, callPhonePermissionLayout, contractPermissionLayout, floatWindowPermissionLayout, notificationPermissionLayout, startCallPhonePermission, startContractPermission, startFloatWindowPermission, startNotificationPermission);
    }
    // The numeric id is turned into its full resource name through the root's Resources, so the
    // NullPointerException message names the absent view rather than giving a number.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
