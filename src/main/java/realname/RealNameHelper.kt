package realname

import android.app.Activity

/**
 * Real-name verification. The verification service is not available here, so every check
 * reports "not verified".
 */
object RealNameHelper {
    @JvmStatic
    fun checkRealName(activity: Activity, callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
