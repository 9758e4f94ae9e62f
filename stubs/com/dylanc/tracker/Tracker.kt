// Stand-in for DylanCai's Tracker (com.github.DylanCaiCoding:Tracker, JitPack only): page/click tracking by
// nodes set on an activity. Each posted event collects the params of the activity's node and of the thread
// nodes it names, goes to the TrackHandler (default: the log) and is kept in an in-memory trail.
package com.dylanc.tracker

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

fun interface TrackNode {
    fun fillTackParams(params: TrackParams)
}

class TrackParams {
    private val map = LinkedHashMap<String, String>()

    fun put(key: String, value: Any?) {
        if (value != null) map[key] = value.toString()
    }

    fun putAll(vararg pairs: Pair<String, Any?>) = pairs.forEach { put(it.first, it.second) }

    operator fun get(key: String): String? = map[key]

    fun toMap(): Map<String, String> = LinkedHashMap(map)
}

fun interface TrackHandler {
    fun onEvent(context: Context, eventId: String, params: Map<String, String>)
}

/** A node holding the given params. */
@Suppress("FunctionName")
fun TrackNode(vararg params: Pair<String, Any?>): TrackNode = TrackNode { it.putAll(*params) }

/**
 * The node of a page: its own params, plus each extra of the starting intent named in [referrerKeyMap],
 * put under the mapped name (e.g. the previous page's "page_name" as "from_page").
 */
@Suppress("FunctionName")
fun Activity.PageTrackNode(referrerKeyMap: Map<String, String>, vararg params: Pair<String, Any?>): TrackNode {
    val extras = intent?.extras
    val referrer = referrerKeyMap.mapNotNull { (key, newKey) -> extras?.get(key)?.let { newKey to it } }
    return TrackNode { p ->
        referrer.forEach { p.put(it.first, it.second) }
        p.putAll(*params)
    }
}

/** Runs [block] on the thread node of type [clazz] put on this fragment's activity, if there is one. */
fun <T : TrackNode> Fragment.updateThreadTrackNode(clazz: Class<T>, block: T.() -> Unit) {
    activity?.let { Tracker.updateThreadTrackNode(it, clazz, block) }
}

object Tracker {
    /** One posted event: what was sent to the handler. */
    data class Event(val eventId: String, val params: Map<String, String>)

    private val nodes = WeakHashMap<Activity, TrackNode>()
    private val threadNodes = WeakHashMap<Activity, MutableList<TrackNode>>()
    private val events = ArrayList<Event>()
    private var handler: TrackHandler = TrackHandler { _, eventId, params -> Log.d("Tracker", "$eventId $params") }

    @JvmStatic
    fun init(context: Context, trackHandler: TrackHandler) {
        handler = trackHandler
    }

    /** The events posted so far, oldest first. */
    @JvmStatic
    val trail: List<Event>
        @Synchronized get() = ArrayList(events)

    @JvmStatic
    @Synchronized
    fun setTrackNode(activity: Activity, node: TrackNode) {
        nodes[activity] = node
    }

    @JvmStatic
    @Synchronized
    fun putThreadTrackNode(activity: Activity, node: TrackNode) {
        val list = threadNodes.getOrPut(activity) { ArrayList() }
        list.removeAll { it.javaClass == node.javaClass }
        list.add(node)
    }

    @JvmStatic
    @Synchronized
    fun <T : TrackNode> updateThreadTrackNode(activity: Activity, clazz: Class<T>, block: T.() -> Unit) {
        threadNodes[activity]?.firstOrNull { clazz.isInstance(it) }?.let { block(clazz.cast(it)!!) }
    }

    /** Posts [eventId] with the params of the activity's node and of its thread nodes of the given classes. */
    @JvmStatic
    fun postTrack(activity: Activity, eventId: String, vararg threadNodeClasses: Class<out TrackNode>) {
        val event = synchronized(this) {
            val params = TrackParams()
            nodes[activity]?.fillTackParams(params)
            threadNodes[activity].orEmpty()
                .filter { node -> threadNodeClasses.any { it.isInstance(node) } }
                .forEach { it.fillTackParams(params) }
            Event(eventId, params.toMap()).also { events.add(it) }
        }
        handler.onEvent(activity, event.eventId, event.params)
    }
}
