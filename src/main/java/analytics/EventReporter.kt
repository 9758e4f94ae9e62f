package analytics

import android.content.Context
import servicecenter.getMobClickAgentService

/**
 * Event reporting under the names the scanner screens call; every event goes to the service
 * center's analytics service (none registered: nothing is sent).
 */
object EventReporter {
    @JvmStatic
    fun paramsOf(key: String, value: String): Map<String, *> = UmengEventReporter.buildParamMap(key, value)

    @JvmStatic
    @JvmOverloads
    fun logVipConventionEvent(context: Context, eventId: String, params: Map<String, *>? = null) =
        send(context, eventId, params)

    @JvmStatic
    @JvmOverloads
    fun report(context: Context, eventId: String, params: Map<String, *>? = null) =
        send(context, eventId, params)

    @JvmStatic
    @JvmOverloads
    fun onEvent(context: Context, eventId: String, params: Map<String, *>? = null) =
        send(context, eventId, params)

    @Suppress("UNCHECKED_CAST")
    private fun send(context: Context, eventId: String, params: Map<String, *>?) =
        getMobClickAgentService()?.onEventObject(context, eventId, params as Map<String, Any>?)
}
