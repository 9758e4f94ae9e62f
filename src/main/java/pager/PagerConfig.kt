/*
 * Holds pager settings as plain mutable fields with defaults and no logic, so code that reads an
 * instance decides how and when each value is used; nothing here checks that values agree, such as
 * currentPage against pageCount.
 */
package pager

import callback.PageCallback

import widget.IndicatorGravity
import widget.IndicatorStyle
import widget.PageListener

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class PagerConfig {
    val fragmentClasses: MutableMap<Int, Class<out Fragment>> = mutableMapOf()
    var fragmentClass: Class<out Fragment>? = null
    var pageViews: List<View>? = null
    var currentPage = 0
    var pageCount = 0

    /**
     * Both start at -1, which no zero-based page index can be.
     */
    var targetPosition = -1
    var initialPosition = -1

    var showIndicator = true
    var indicatorStyle: IndicatorStyle = IndicatorStyle.CIRCLE
    var indicatorGravity: IndicatorGravity = IndicatorGravity.CENTER_HORIZONTAL_BOTTOM
    var pageMargin: Int = 0
    var indicatorSize: Int = 0

    var pageCallback: PageCallback? = null
    var pageListener: PageListener? = null

    var selectedPosition = -1

    var offscreenLimit = 3

    var lifecycle: Lifecycle? = null
    var fragmentManager: FragmentManager? = null

    var loopEnabled: Boolean = false
    var pagingEnabled: Boolean = false
    var scrollEnabled: Boolean = false
    var pagerTouchable: Boolean = false
    var infiniteLoop: Boolean = true
    var autoPlay: Boolean = true
    var smoothScroll: Boolean = false

    var autoScrollDelay: Long = 0L
    /**
     * These defaults are 3000 and 600 milliseconds.
     */
    var intervalMillis: Long = 3000L
    var transitionMillis: Long = 600L
}
