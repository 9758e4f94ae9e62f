/*
 * Spaces the items of a linear RecyclerView and fills the gaps with a colour. setParam resolves
 * the colour and the dimen ids to pixels once and stores them, and getItemOffsets and onDraw read
 * only those stored values. It should be called before the list lays out. Every other setter in
 * the class forwards to setParam.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the items of a linear list, painted in a colour. [orientation] is 0 for a
 * horizontal list and 1 (the default) for a vertical one. Sizes are dimen resource ids: the gap
 * between items, and optionally the space before the first and after the last item.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val context: Context,
    private val orientation: Int = RecyclerView.VERTICAL,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var space = 0
    private var startEdge = 0
    private var endEdge = 0

    @JvmOverloads
    fun setParam(@ColorRes color: Int, @DimenRes divider: Int, @DimenRes start: Int = 0, @DimenRes end: Int = 0) {
        paint.color = ContextCompat.getColor(context, color)
        // A dimen id of 0 gives 0 pixels through pixels(), so start and end default to no edge
        // space.
        space = pixels(divider)
        startEdge = pixels(start)
        endEdge = pixels(end)
    }

    @JvmOverloads
    fun setDividerParams(color: Int, divider: Int, start: Int = 0, end: Int = 0) = setParam(color, divider, start, end)

    @JvmOverloads
    fun setSpaceParams(color: Int, divider: Int, start: Int = 0, end: Int = 0) = setParam(color, divider, start, end)

    @JvmOverloads
    fun setSpacing(color: Int, divider: Int, start: Int = 0, end: Int = 0) = setParam(color, divider, start, end)

    fun setDivider(color: Int, divider: Int) = setParam(color, divider)

    fun setDividerStyle(color: Int, divider: Int) = setParam(color, divider)

    fun f(color: Int, divider: Int) = setParam(color, divider)

    private fun pixels(@DimenRes id: Int) = if (id == 0) 0 else context.resources.getDimensionPixelSize(id)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, last is -1, so no position matches it and every item gets the gap after
        // it.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) startEdge else 0
        // Take 3 items with space 8, start 16 and end 24. Item 0 gets 16 before and 8 after, item
        // 1 gets 0 and 8, and item 2 gets 0 and 24.
        val after = if (position == last) endEdge else space
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A colour value of 0 (fully transparent) skips painting, but the offsets from
        // getItemOffsets still apply.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), child.bottom.toFloat(), paint)
            } else {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), paint)
            }
        }
    }
}
