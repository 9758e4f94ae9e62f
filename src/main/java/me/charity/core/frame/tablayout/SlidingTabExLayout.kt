/*
 * Adds alternate names for binding and selecting tabs, each forwarding directly to
 * SlidingTabLayout. Titles therefore follow the same rule: CharSequence text, or else toString().
 */
package me.charity.core.frame.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

/** [SlidingTabLayout] whose tabs are beans (the title is the bean's toString()). */
class SlidingTabExLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    fun setUpWithViewPager(viewPager: ViewPager2, tabs: List<Any?>) = setViewPager(viewPager, tabs)

    fun setupWithViewPager(viewPager: ViewPager2, tabs: List<Any?>) = setViewPager(viewPager, tabs)

    /**
     * Out-of-range indexes are ignored by setCurrentTab.
     */
    fun selectTab(index: Int, smoothScroll: Boolean) = setCurrentTab(index, smoothScroll)
}
