// Stand-in for com.hjq.permissions.XXPermissions (getActivity/XXPermissions, JitPack only): checks each
// permission with ContextCompat.checkSelfPermission and reports the granted and the denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) { mContext = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) for (String[] g : groups) permission(g);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) mPermissions.addAll(permissions);
        return this;
    }

    /**
     * Unlike XXPermissions, which asks the system for each missing permission, this stub never
     * shows a request dialog; it only reports each permission's current state.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) (isGranted(mContext, p) ? granted : denied).add(p);
        if (callback == null) return;
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = true;
            if (mContext instanceof Activity) {
                for (String p : denied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, p)) never = false;
                }
            }
            callback.onDenied(denied, never);
        }
    }
}
