package me.charity.core.frame.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [getItemCount] placeholder rows; each row uses the layout of [setLayoutReferenceIds]
 * in turn, or the single [setLayoutReference] layout when no list is set.
 */
class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var count = 10
    private var layoutRes = 0
    private var layoutResIds: IntArray? = null

    fun setItemCount(itemCount: Int) {
        count = itemCount
    }

    fun setLayoutReference(@LayoutRes layoutReference: Int) {
        layoutRes = layoutReference
    }

    fun setLayoutReferenceIds(layoutReferenceIds: IntArray?) {
        layoutResIds = layoutReferenceIds
    }

    override fun getItemCount(): Int = count

    override fun getItemViewType(position: Int): Int {
        val ids = layoutResIds
        return if (ids != null && ids.isNotEmpty()) ids[position % ids.size] else layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

/** Placeholder screen over a real one: shown until the data arrives, then hidden. */
interface SkeletonScreenView {
    fun show(): SkeletonScreenView

    fun hide()
}
