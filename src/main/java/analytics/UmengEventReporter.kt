/*
 * Sends analytics events through Umeng's MobclickAgent and picks the call by whether any
 * parameters are present.
 */
package analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UmengEventReporter {
    @JvmStatic
    fun reportEvent(
        context: Context,
        eventID: String,
        params: Map<String, *>? = null
    ) {
        // A null map and an empty map both take the ID-only call.
        if (params.isNullOrEmpty()) {
            MobclickAgent.onEvent(context, eventID)
        } else {
            MobclickAgent.onEventObject(context, eventID, params as Map<String, Any>)
        }
    }

    @JvmStatic
    fun buildParamMap(key: String, value: String): Map<String, *> = mapOf(key to value)
}
