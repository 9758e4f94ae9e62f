/*
 * Tabs are plain text views in one horizontal LinearLayout inside the scroll view. setViewPager2
 * rebuilds them and links both ways: page changes call setCurrentTab, and taps call switchTab.
 * Selection lives only in currentTab, and refreshTabs repaints every child from it and the three
 * colours, so the colour setters take effect at once. setViewPager2 must come first, since the
 * selection calls ignore any index outside the title list.
 */
package com.elvivan.implement_module_servicecenter.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * A scrolling row of text tabs tied to a ViewPager2: the selected tab's text is drawn with a
 * left-to-right colour gradient, the others in one plain colour.
 */
class CSGradientTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val tabs = ArrayList<String>()
    private var viewPager2: ViewPager2? = null
    private var currentTab = 0
    /**
     * Colours are ARGB ints already resolved from resources; by default both gradient ends are
     * opaque black and unselected text is grey.
     */
    private var selectStartColor = 0xFF000000.toInt()
    private var selectEndColor = 0xFF000000.toInt()
    private var unSelectColor = 0xFF999999.toInt()

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    fun setTextSelectGradientColor(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        selectStartColor = ContextCompat.getColor(context, startColor)
        selectEndColor = ContextCompat.getColor(context, endColor)
        refreshTabs()
    }

    fun setTextUnSelectColor(@ColorRes color: Int) {
        unSelectColor = ContextCompat.getColor(context, color)
        refreshTabs()
    }

    /** Builds one tab per title and follows the pager's page; tapping a tab turns the pager. */
    fun setViewPager2(pager: ViewPager2, titles: List<String>) {
        viewPager2 = pager
        tabs.clear()
        tabs.addAll(titles)
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = AppCompatTextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // 12 dp in pixels, for example 36 px on each side at density 3.0.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                gravity = Gravity.CENTER
                setOnClickListener { switchTab(index, true) }
            }
            container.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setCurrentTab(position)
            }
        })
        // The pager's page is clamped to the title range. With no titles the range is 0..0, and
        // setCurrentTab then returns early because tabs is empty.
        setCurrentTab(pager.currentItem.coerceIn(0, (titles.size - 1).coerceAtLeast(0)))
    }

    /**
     * Returns a copy, so callers cannot change the tab list.
     */
    fun getTabList(): List<String> = ArrayList(tabs)

    fun getCurrentTab(): Int = currentTab

    /** Selects the tab and turns the pager to it. */
    fun switchTab(index: Int, smoothScroll: Boolean) {
        // An out-of-range index changes nothing, neither the pager nor the tabs.
        if (index !in tabs.indices) return
        viewPager2?.setCurrentItem(index, smoothScroll)
        setCurrentTab(index)
    }

    /** Marks the tab selected and scrolls it into view, without turning the pager. */
    fun setCurrentTab(position: Int) {
        if (position !in tabs.indices) return
        currentTab = position
        refreshTabs()
        val tab = container.getChildAt(position) ?: return
        // Posted so the scroll runs after layout, when left and width are known. The offset
        // centres the tab: a tab at left 400 and width 100 in a 300-wide view scrolls to 400 -
        // (300 - 100) / 2 = 300.
        post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
    }

    private fun refreshTabs() {
        for (i in 0 until container.childCount) {
            // Every child is an AppCompatTextView, because setViewPager2 adds only those.
            val tab = container.getChildAt(i) as AppCompatTextView
            val selected = i == currentTab
            tab.paint.isFakeBoldText = selected
            if (selected) {
                // The shader set next decides the drawn colour; the text colour only gives it a
                // matching base.
                tab.setTextColor(selectStartColor)
                // The gradient runs from x 0 across the measured text width; past that, CLAMP
                // keeps the end colour.
                val textWidth = tab.paint.measureText(tab.text.toString())
                tab.paint.shader = LinearGradient(0f, 0f, textWidth, 0f, selectStartColor, selectEndColor, Shader.TileMode.CLAMP)
            } else {
                // The shader is cleared, or the gradient would stay on a tab that lost its
                // selection.
                tab.paint.shader = null
                tab.setTextColor(unSelectColor)
            }
            tab.invalidate()
        }
    }
}
