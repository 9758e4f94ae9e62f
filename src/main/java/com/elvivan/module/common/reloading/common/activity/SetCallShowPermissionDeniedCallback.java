/*
 * Permission-library callback that forwards the library's onGranted notification to
 * SetCallShowPermissionActivity.onDeniedCallback. It passes along the stored activity, the
 * permission list and the all-granted flag.
 */
package com.elvivan.module.common.reloading.common.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class SetCallShowPermissionDeniedCallback implements OnPermissionCallback {
    public final SetCallShowPermissionActivity activity;

    public SetCallShowPermissionDeniedCallback(SetCallShowPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        SetCallShowPermissionActivity.onDeniedCallback(this.activity, list, allGranted);
    }
}
