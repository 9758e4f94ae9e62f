/*
 * Uses reflection to get ViewPager2's private inner RecyclerView and set its overscroll mode to
 * never; the wider-slop variant also multiplies that RecyclerView's touch slop. Any reflection
 * failure is silently caught, so the pager may be left unchanged or, in the second method, with
 * only its overscroll changed.
 */
package viewpager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtils {

    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2) {
        try {
            val cls = ViewPager2::class.java
            val recyclerViewField = cls.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun disableOverScrollWithWiderSlop(viewPager2: ViewPager2) {
        try {
            val cls = ViewPager2::class.java
            val recyclerViewField = cls.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // Enlarge the inner RecyclerView's touch slop so a page swipe needs a longer drag
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            val slopFactor = 6
            // Multiplies whatever slop is current, so a slop of 8 becomes 48, and a second call
            // would make it 288.
            touchSlopField.set(recyclerView, touchSlop * slopFactor)
        } catch (e: Exception) {
        }
    }

}
