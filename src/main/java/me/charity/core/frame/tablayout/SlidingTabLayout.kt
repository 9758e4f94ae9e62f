/*
 * Keeps a row of text tabs and a ViewPager2 in step. setViewPager rebuilds one TextView per item
 * and registers a page callback. A tap calls setCurrentTab, which restyles the tabs and moves the
 * pager, and a swipe reaches the same restyling through the callback. updateTabSelection is the
 * one place that records the selected index, colours and bolds the tabs, and scrolls the chosen
 * tab toward the centre.
 */
package me.charity.core.frame.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

/**
 * A scrollable row of text tabs tied to a [ViewPager2]: a tap selects the page, a page swipe
 * selects the tab. Titles are the items' text (CharSequence) or their toString().
 */
open class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager2? = null
    private val tabs = ArrayList<Any?>()
    private var selected = 0

    /**
     * Changing these colours shows only on the next selection update; tabs already styled keep
     * their colour until then.
     */
    var textSelectColor = Color.parseColor("#333333")
    var textUnselectColor = Color.parseColor("#999999")

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** The tab items handed to [setViewPager]. */
    val tabList: List<Any?>
        get() = tabs

    val tabCount: Int
        get() = tabs.size

    var currentTab: Int
        get() = selected
        /**
         * The setter is exposed to Java as selectCurrentTab, since a method setCurrentTab(int) is
         * already declared.
         */
        @JvmName("selectCurrentTab")
        set(value) = setCurrentTab(value, true)

    /** Binds the pager and shows one tab per item. */
    open fun setViewPager(viewPager: ViewPager2, titles: List<Any?>) {
        // Unregistering from any previously bound pager first means that pager's swipes no longer
        // move these tabs.
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        tabs.clear()
        tabs.addAll(titles)
        tabsContainer.removeAllViews()
        titles.forEachIndexed { index, item ->
            val tab = TextView(context)
            tab.text = item as? CharSequence ?: item.toString()
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val pad = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(pad, 0, pad, 0)
            tab.setOnClickListener { setCurrentTab(index, true) }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        viewPager.registerOnPageChangeCallback(pageCallback)
        // The first selection follows the pager, clamped to the tab range. A pager at item 5 with
        // 3 titles selects tab 2; with no titles the index is 0 and no tab is styled.
        updateTabSelection(viewPager.currentItem.coerceIn(0, (titles.size - 1).coerceAtLeast(0)))
    }

    fun setCurrentTab(index: Int) = setCurrentTab(index, true)

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        // Out-of-range indexes, including every index when there are no tabs, return without
        // change.
        if (index !in 0 until tabCount) return
        updateTabSelection(index)
        viewPager?.setCurrentItem(index, smoothScroll)
    }

    private fun updateTabSelection(position: Int) {
        selected = position
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val isSelected = i == position
            tab.setTextColor(if (isSelected) textSelectColor else textUnselectColor)
            tab.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // This centres the tab. A 100px tab at left 500 in a 400px-wide view scrolls to 500 -
            // (400 - 100) / 2 = 350.
            if (isSelected) smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        }
    }
}
