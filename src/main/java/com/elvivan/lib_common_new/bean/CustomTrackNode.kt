/*
 * A tracking node whose parameters are whatever paramsMap holds; fillTackParams copies every entry
 * into the library's TrackParams.
 */
package com.elvivan.lib_common_new.bean

import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.TrackParams
import java.io.Serializable

class CustomTrackNode : TrackNode, Serializable {
    var paramsMap: MutableMap<String, String> = mutableMapOf()

    override fun fillTackParams(params: TrackParams) = paramsMap.forEach { (k, v) -> params.put(k, v) }
}
