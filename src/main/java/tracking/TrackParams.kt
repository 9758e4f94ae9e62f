package tracking

import RalbeFen.EventNames

/** The referrer key map of a page's track node (the previous page's name as page_from). */
object TrackParams {
    fun create(): Map<String, String> = EventNames.pageKeyMap
}
