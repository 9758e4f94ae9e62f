/*
 * Listens to posted status-bar notifications and reacts only to those that look like call
 * notifications from the listed dialer packages. When the phone-state permission is granted, it
 * reads the notification title and passes it, together with the result of a contact lookup on it,
 * to the CallNotificationManager singleton. Removals are only logged.
 */
package com.elvivan.module.common.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.elvivan.module.common.util.ContactNameLookup
import com.elvivan.module.common.widget.call.CallNotificationManager

/**
 * <pre>
 * desc  : 读取通知屏幕
 * </pre>
 */
class NotificationUseService : NotificationListenerService() {

    /**
     * Only notifications from these two packages count as call candidates, so recognising another
     * dialer means adding its package here.
     */
    private val mCallPackageList = mutableListOf("com.google.android.dialer", "com.android.incallui")

    /**
     * 判断是否是来电显示
     */
    private fun isCallNotification(sbn: StatusBarNotification):Boolean{
        // The null check comes first so that reading actions cannot throw, and notifications
        // without actions are ignored.
        return sbn.notification != null && mCallPackageList.contains(sbn.packageName) && sbn.notification.actions != null
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        LogUtils.d("onNotificationPosted")
        // The permission is checked on every post, so matching notifications are skipped while it
        // is not granted.
        if (isCallNotification(sbn) && XXPermissions.isGranted(this, "android.permission.READ_PHONE_STATE")){
            // If the extra is missing, getString returns null, and that null is passed on
            // unchanged.
            val title = sbn.notification.extras.getString(Notification.EXTRA_TITLE)
            CallNotificationManager.getInstance().show(ContactNameLookup.findContactName(this, title),title)
        }
    }

    /**
     * Nothing shown by the manager is dismissed here.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        LogUtils.d("onNotificationRemoved")
    }
}
