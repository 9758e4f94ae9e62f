package common

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the phone's app market, then runs callback. When no market app can
 * open it, only callback runs.
 */
object MarketHelper {
    @JvmStatic
    fun gotoMarketComment(activity: Activity, callback: (() -> Unit)?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback?.invoke()
    }
}
