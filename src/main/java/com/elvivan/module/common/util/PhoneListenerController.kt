/*
 * Starts or stops PhoneListenerService through ServiceUtils, checking first whether it runs so it
 * is neither started twice nor stopped when absent. The start method returns false without
 * starting when CallShowGuard blocks it or phone-state permission is missing, and true otherwise,
 * including when the service already runs.
 */
package com.elvivan.module.common.util

import android.content.Context
import com.blankj.utilcode.util.ServiceUtils
import com.elvivan.module.common.service.PhoneListenerService

object PhoneListenerController {
    @JvmStatic
    fun ensurePhoneListenerStarted(context: Context): Boolean {
        if (CallShowGuard.isBlocked()) return false
        if (!PermissionUtils.hasPhoneStatePermission(context)) return false
        if (!ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
            ServiceUtils.startService(PhoneListenerService::class.java)
        }
        return true
    }

    @JvmStatic
    fun stopPhoneListener() {
        if (!ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) return
        ServiceUtils.stopService(PhoneListenerService::class.java)
    }
}
