package launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.ui.ArouterHost
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.dylanc.activityresult.launcher.StartActivityLauncher
import vip.constants.VipRoutes

/**
 * Starts the VIP centre for a result, for the pages that ask for membership first.
 */
object ActivityLaunchers {

    /** Opens the VIP centre through the launcher and hands its result back; canceled when no VIP centre is registered. */
    @JvmStatic
    fun startForResult(activity: Activity, launcher: StartActivityLauncher, callback: (ActivityResult) -> Unit) {
        try {
            ArouterHost.navigateForResult(activity, VipRoutes.VIP_CENTER_ACTIVITY, launcher,
                { code, data -> callback(ActivityResult(code, data)) })
        } catch (e: NoRouteFoundException) {
            callback(ActivityResult(Activity.RESULT_CANCELED, null))
        }
    }
}
