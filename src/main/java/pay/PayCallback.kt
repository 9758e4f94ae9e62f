package pay

import android.app.Application
import router.navigateTo

/**
 * Start-up of the pay layer: keeps the application and whether pay runs in debug mode. The pay
 * SDKs are stand-ins, so nothing else is set up.
 */
object PayCallback {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var isDebug = false
        private set

    @JvmStatic
    fun initPay(application: Application, debug: Boolean) {
        this.application = application
        isDebug = debug
    }

    /** Opens the pay page (the service center's VIP route) with extras; finishes the activity when asked. */
    @JvmStatic
    fun launch(activity: android.app.Activity, extras: android.os.Bundle?, finish: Boolean) =
        activity.navigateTo(servicecenter.getServiceCenter()!!.getVipPath(), extras, finish)
}
