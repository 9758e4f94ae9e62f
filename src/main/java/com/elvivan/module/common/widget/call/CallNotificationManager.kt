package com.elvivan.module.common.widget.call

import android.content.Context
import com.elvivan.module.common.util.AppPrefs

/**
 * One per process: shows and hides the floating call show for the phone listener service and the
 * notification listener. Nothing is shown before [init] or while the call show is switched off.
 */
class CallNotificationManager private constructor() {

    private var floatingCallShow: FloatingCallShow? = null

    /** Set while the phone rings; cleared when the call is answered or ends. */
    var isRinging: Boolean = false
        private set

    fun init(context: Context, listener: FloatingCallShow.CallActionListener) {
        floatingCallShow?.dismiss()
        floatingCallShow = FloatingCallShow(context.applicationContext, listener)
    }

    fun onRinging() {
        isRinging = true
    }

    /** Shows the call show for a ringing call from the phone-state listener. */
    fun showCallView(contactName: String?, phoneNumber: String?) {
        if (!AppPrefs.isOpenCallShow) return
        floatingCallShow?.show(contactName, phoneNumber, AppPrefs.usingCallShowVideoDesPath)
    }

    /** Shows the call show for a dialer notification (the number may be missing there). */
    fun show(contactName: String?, phoneNumber: String?) = showCallView(contactName, phoneNumber)

    fun dismiss() {
        isRinging = false
        floatingCallShow?.dismiss()
    }

    companion object {
        private val INSTANCE by lazy { CallNotificationManager() }

        @JvmStatic
        fun getInstance(): CallNotificationManager = INSTANCE
    }
}
