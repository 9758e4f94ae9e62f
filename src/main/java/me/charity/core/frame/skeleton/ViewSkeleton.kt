/*
 * Replaces one view in its parent with an inflated placeholder layout and later restores it. Both
 * swaps keep the same child index and layout params, so the parent's arrangement is unchanged.
 */
package me.charity.core.frame.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** A placeholder layout standing in for one view. */
object ViewSkeleton {

    /** Built on the real view; [show] puts the [load] layout in its place, [hide] puts it back. */
    class Builder(private val view: View) : SkeletonScreenView {
        @LayoutRes
        private var layoutRes = 0
        private var skeletonView: View? = null

        fun load(@LayoutRes skeletonLayoutRes: Int): Builder = apply { layoutRes = skeletonLayoutRes }

        override fun show(): Builder = apply {
            val parent = view.parent as? ViewGroup ?: return@apply
            // A second show while the placeholder is up, or a show with no layout loaded, does
            // nothing.
            if (skeletonView != null || layoutRes == 0) return@apply
            val index = parent.indexOfChild(view)
            val placeholder = LayoutInflater.from(view.context).inflate(layoutRes, parent, false)
            parent.removeViewAt(index)
            parent.addView(placeholder, index, view.layoutParams)
            skeletonView = placeholder
        }

        override fun hide() {
            val placeholder = skeletonView ?: return
            // hide before any show, or after the placeholder has left its parent, returns without
            // change.
            val parent = placeholder.parent as? ViewGroup ?: return
            val index = parent.indexOfChild(placeholder)
            parent.removeViewAt(index)
            // The real view gets back the placeholder's params, which are the ones it had before
            // show.
            parent.addView(view, index, placeholder.layoutParams)
            skeletonView = null
        }
    }
}
