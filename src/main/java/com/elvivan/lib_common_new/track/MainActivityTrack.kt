/*
 * Keeps one process-wide tracking context tied to a single activity. attachActivity stores the
 * activity, observes its lifecycle, sets its page node with page_name "home" and adds a
 * CustomTrackNode thread node. changePage moves the current page name into previousPageName and
 * replaces the node. trackEvent posts against the stored activity and does nothing while none is
 * attached. The reference is cleared when that activity reaches ON_DESTROY.
 */
package com.elvivan.lib_common_new.track

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.TrackNode
import com.elvivan.lib_common_new.bean.CustomTrackNode
import RalbeFen.EventNames

object MainActivityTrack: LifecycleEventObserver {

    var currentPageName: String = "home"

    var previousPageName: String = "home"

    private var currentActivity: AppCompatActivity? = null

    fun trackEvent(eventId: String, custom: Boolean = false) {
        if (custom) {
            // With custom set, the CustomTrackNode class is passed along with the event id;
            // otherwise the plain postTrack overload is used.
            currentActivity?.let { Tracker.postTrack(it, eventId, CustomTrackNode::class.java) }
        } else {
            currentActivity?.let { Tracker.postTrack(it, eventId) }
        }
    }


    fun attachActivity(activity: AppCompatActivity) {
        currentActivity = activity
        currentActivity?.lifecycle?.addObserver(this@MainActivityTrack)
        currentActivity?.let {
            Tracker.setTrackNode(
                it,
                activity.PageTrackNode(
                    EventNames.pageKeyMap,
                    "page_name" to "home"
                )
            )
            Tracker.putThreadTrackNode(it, CustomTrackNode())
        }
    }


    fun changePage(pageName: String) {
        // The old value must be copied before it is overwritten: from "home", changePage("mine")
        // yields page_from "home" and page_name "mine".
        previousPageName = currentPageName
        currentPageName = pageName
        currentActivity?.let {
            Tracker.setTrackNode(
                it,
                TrackNode(
                    "page_from" to previousPageName,
                    "page_name" to currentPageName
                )
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            // The identity check matters because an older activity can be destroyed after a newer
            // one is attached, and that must not clear the newer reference.
            if (source === currentActivity) currentActivity = null

        }
    }


}
