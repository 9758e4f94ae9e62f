package com.elvivan.module.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Permission checks for the call-show service: phone state for the call listener, the overlay
 * permission for the floating call view.
 */
object PermissionUtils {

    @JvmStatic
    fun hasPhoneStatePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun canListenCallState(context: Context): Boolean = hasPhoneStatePermission(context)

    @JvmStatic
    fun canShowFloatingCall(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
