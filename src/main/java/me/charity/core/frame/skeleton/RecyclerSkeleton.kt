/*
 * Swaps a list's adapter for a placeholder adapter and back again. The list's adapter is captured
 * when the Screen is built and can be replaced with adapter(). count, load and loadIds configure
 * the placeholder adapter, show installs it, and hide restores the saved adapter, which is null if
 * the list had none.
 */
package me.charity.core.frame.skeleton

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Placeholder rows for a list. */
object RecyclerSkeleton {

    /** Built on the list; [show] puts placeholder rows in, [hide] puts [adapter] back. */
    class Screen(private val recyclerView: RecyclerView) : SkeletonScreenView {
        private var actualAdapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        private val skeletonAdapter = SkeletonAdapter()

        fun adapter(adapter: RecyclerView.Adapter<*>): Screen = apply { actualAdapter = adapter }

        fun count(itemCount: Int): Screen = apply { skeletonAdapter.setItemCount(itemCount) }

        fun load(@LayoutRes layoutRes: Int): Screen = apply { skeletonAdapter.setLayoutReference(layoutRes) }

        fun loadIds(layoutResIds: IntArray): Screen = apply { skeletonAdapter.setLayoutReferenceIds(layoutResIds) }

        override fun show(): Screen = apply { recyclerView.adapter = skeletonAdapter }

        override fun hide() {
            recyclerView.adapter = actualAdapter
        }
    }
}
