// Stand-in for com.hjq.permissions.OnPermissionCallback (getActivity/XXPermissions, JitPack only).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
