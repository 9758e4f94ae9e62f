/*
 * Swaps a RecyclerView's adapter between a placeholder SkeletonAdapter and the real adapter, so
 * the list shows placeholder rows until hide() is called. Builder collects the target view, the
 * real adapter, the row count, the layouts and a flag. build() creates the screen, which copies
 * those settings into a new SkeletonAdapter and calls show() at once. Callers later call hide() to
 * put the real adapter back.
 */
package ui.skeleton

import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import me.charity.core.R
import me.charity.core.frame.skeleton.SkeletonAdapter

class SkeletonScreen(builder: Builder) : ShimmerView {

    var recyclerView: RecyclerView? = null
    /**
     * hide() restores this adapter; if the builder never got one, it stays null and hide() leaves
     * the list with no adapter.
     */
    var originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    var skeletonAdapter: SkeletonAdapter? = null
    /**
     * This is copied from Builder.enabled, and when it is true, show() also calls
     * suppressLayout(true) on the list.
     */
    var suppressLayoutOnShow = false

    init {
        recyclerView = builder.recyclerView
        originalAdapter = builder.adapter
        skeletonAdapter = SkeletonAdapter()
        skeletonAdapter?.run {
            setItemCount(builder.itemCount)
            setLayoutReference(builder.layoutRes)
            setLayoutReferenceIds(builder.layoutResIds)
        }
        suppressLayoutOnShow = builder.enabled
    }

    override fun hide() {
        recyclerView?.adapter = originalAdapter
    }

    override fun show() {
        recyclerView?.let {
            it.adapter = skeletonAdapter
            if (!it.isComputingLayout && suppressLayoutOnShow) {
                it.suppressLayout(true)
            }
        }
    }

    class Builder(val recyclerView: RecyclerView) {
        var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        var layoutResIds: IntArray? = null
        /**
         * The skeleton shows 10 placeholder rows unless itemCount() sets another number.
         */
        var itemCount = 10
        var layoutRes = R.layout.cs_layout_default_item_skeleton
        var enabled = true

        /**
         * The returned screen is already showing, so callers need no separate show() call.
         */
        fun build(): SkeletonScreen {
            val skeletonScreen = SkeletonScreen(this)
            skeletonScreen.show()
            return skeletonScreen
        }

        fun layoutResIds(@ArrayRes layoutResIDs: IntArray): Builder {
            this.layoutResIds = layoutResIDs
            return this
        }

        fun layoutRes(@LayoutRes layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun adapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Builder {
            this.adapter = adapter
            return this
        }

        fun itemCount(itemCount: Int): Builder {
            this.itemCount = itemCount
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }
    }
}
