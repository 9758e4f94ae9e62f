/*
 * Opens the VIP page for a result through a StartActivityLauncher. openVipPage asks the service
 * center for the VIP route and passes it to openVipPageByPath, which navigates there and wraps the
 * returned code and data in an ActivityResult for the caller's callback.
 */
package vip

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.dylanc.activityresult.launcher.StartActivityLauncher
import ext.navigateWithLauncher
import result.IntentCallback
import servicecenter.getServiceCenter

/**
 * Opens the VIP page for its result. Nothing opens when no VIP route is known.
 */
object VipLauncher {

    @JvmStatic
    fun openVipPage(
        activity: Activity,
        launcher: StartActivityLauncher,
        callback: (ActivityResult) -> Unit,
        bundle: Bundle? = null
    ) {
        // With no service center the path is null, and openVipPageByPath then returns without
        // opening anything.
        openVipPageByPath(activity, launcher, getServiceCenter()?.getVipPath(), callback, bundle)
    }

    @JvmStatic
    fun openVipPageByPath(
        activity: Activity,
        launcher: StartActivityLauncher,
        path: String?,
        callback: (ActivityResult) -> Unit,
        bundle: Bundle? = null
    ) {
        if (path.isNullOrEmpty()) return
        activity.navigateWithLauncher(path, launcher, IntentCallback { resultCode, data ->
            callback.invoke(ActivityResult(resultCode, data))
        }, bundle)
    }
}
