/*
 * Computes the offsets that give items in a RecyclerView grid or staggered grid equal gaps of one
 * dimension-resource size, either with the outer edges padded (includeEdge) or with no outer
 * padding. The setters record how many leading and trailing adapter items get no offset, and they
 * return this so calls can be chained before the decoration is attached. For each item,
 * getItemOffsets reads the span index, span size and row from the layout manager, splits spacing
 * across the columns, and then adds spacing along the scroll axis by row. spanCount and
 * orientation are overwritten on every call, while fullPosition keeps the first full-span
 * staggered item across calls and is never reset.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import me.charity.core.ext.getDimenPixelSize

/**
 * <pre>
 *     desc  : 宫格间距
 * </pre>
 */
class GridSpaceItemDecoration(
    context: Context,
    @DimenRes dimenRes: Int,
    private var includeEdge: Boolean  // 是否包括边缘(true：和QQ一样整体有左右的边距，第一行有上边距)或都没有(false：和微信一样没左右边距，第一行无上边距)
) : RecyclerView.ItemDecoration() {
    /** 每个宫格间距  */
    private var spacing = 0

    /** 起始跳过的条目数  */
    private var startFromSize = 0

    /** 结束跳过的条目数  */
    private var endFromSize = 0

    /** 一行有多少个   */
    private var spanCount = 0

    /** 宫格方向  */
    private var orientation = 0

    /** 第一个 FullSpan 的位置  */
    private var fullPosition = 0

    /**
     * @param context     context
     * @param dimenRes    eg. R.dimen.dimen_dp10
     */
    constructor(context: Context, @DimenRes dimenRes: Int) : this(context, dimenRes, true)

    /**
     * 末尾需跳过的 item 数
     *
     * @param endSize item 数量
     */
    fun setEndFromSize(endSize: Int): GridSpaceItemDecoration {
        endFromSize = endSize
        return this
    }

    /**
     * 起始和末尾需跳过的 item 数
     *
     * @param startSize item 数量
     * @param endSize   item 数量
     */
    fun setStartAndEndFromSize(startSize: Int, endSize: Int): GridSpaceItemDecoration {
        // Together with getItemOffsets, positions below startSize and positions above itemCount -
        // 1 - endSize get no offset at all.
        startFromSize = startSize
        endFromSize = endSize
        return this
    }

    /**
     * 起始需跳过的 item 数
     *
     * @param startSize item 数量
     */
    fun setStartFromSize(startSize: Int): GridSpaceItemDecoration {
        startFromSize = startSize
        return this
    }

    /**
     * Runs after the primary constructor, so the secondary constructor also gets this setup. A
     * fullPosition of -1 means no full-span item has been found yet, and orientation stays
     * vertical until the first getItemOffsets call reads the layout manager.
     */
    init {
        // 最终间隔大小
        spacing = context.getDimenPixelSize(dimenRes)
        fullPosition = -1
        orientation = RecyclerView.VERTICAL
    }

    // @formatter:off
    // 采用左右间隔的形式
    // includeEdge 为 true，效果如下
    // padding    space        space        space       padding
    // |          |    │      |   │        |   │       |          │
    // |          |    │      |   │        |   │       |          │
    // |          |       │   │       │       |   │   |          │
    // |          |           |           |           |          │
    // |          |   │       |   │       |   │       |          │
    // |          |           |           |           |          │
    //  - includeEdge 为 false，效果如下
    // padding    space        space        space      padding
    // |      |    │           │            │          |        |
    // |      |    │           │            │          |        |
    // |      |                │            │          |        |
    // |      |                │            │          |        |
    // |      |    │           │            │          |        |
    //  - 采用上下间隔的形式
    //    下面的效果是指该滚动方向是垂直的
    // space      ┃         ┃
    //            ━         ━
    // space      ┃         ┃
    //            ━         ━
    // space      ┃         ┃
    //  - 最终这个 space = spacing，padding = item 本身自带的 padding
    // @formatter:on
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // count is the last adapter index, not the item count.
        val count = state.itemCount - 1
        val currentPosition = parent.getChildAdapterPosition(view)
        // Example: with 10 items, startFromSize 1 and endFromSize 2, count is 9, so positions 0, 8
        // and 9 return here with an empty rect. With startFromSize 0, an adapter position of -1
        // (RecyclerView.NO_POSITION) also returns here.
        if (currentPosition < startFromSize || currentPosition > count - endFromSize) {
            return
        }
        // 第 position 个宫格（从 0 开始算）
        var position = currentPosition - startFromSize
        // 当前所在行（宫格）
        var groupSize = -1
        // 第 position 个宫格的哪个位置
        var itemIndex = 0
        // 当前宫格是否跨行
        var isFullSpan = false
        val layoutManager = parent.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                val layoutParams = layoutManager.spanSizeLookup
                val spanCount = layoutManager.spanCount
                val itemSpanSize = layoutParams.getSpanSize(currentPosition)
                orientation = layoutManager.orientation
                // An item spanning several spans counts as one wider column. Example: with 4 spans
                // and a span size of 2, spanCount becomes 2, and span indices 0 and 2 map to
                // itemIndex 0 and 1.
                this.spanCount = spanCount / itemSpanSize
                itemIndex = layoutParams.getSpanIndex(currentPosition, spanCount) / itemSpanSize
                // This is the row index offset by startFromSize. It stays -1 for a staggered
                // layout, which sends that case to the fullPosition branch below.
                groupSize =
                    layoutParams.getSpanGroupIndex(currentPosition, spanCount) - startFromSize
            }
            is StaggeredGridLayoutManager -> {
                val layoutParams =
                    view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                orientation = layoutManager.orientation
                itemIndex = layoutParams.spanIndex
                isFullSpan = layoutParams.isFullSpan
                // The staggered path sets no groupSize, so first-row detection falls to position
                // and fullPosition.
                spanCount = layoutManager.spanCount
            }
        }
        if (includeEdge) {  // 整体有边距
            outRect.apply {
                if (isFullSpan) {
                    left = 0
                    right = 0
                } else if (orientation == RecyclerView.VERTICAL) {
                    // This splits the gap so that the outer edges and the inner gaps all equal
                    // spacing. Example: with spacing 30 and 3 columns, indices 0, 1 and 2 get
                    // left/right of 30/10, 20/20 and 10/30, so each inner gap is 10+20=30. For
                    // horizontal scrolling, the same split goes to top/bottom.
                    left = spacing - itemIndex * spacing / spanCount
                    right = (itemIndex + 1) * spacing / spanCount
                } else {
                    top = spacing - itemIndex * spacing / spanCount
                    bottom = (itemIndex + 1) * spacing / spanCount
                }
                // For a GridLayoutManager, only items in the first row and within the first
                // spanCount positions get leading spacing along the scroll axis.
                if (groupSize > -1) {
                    if (groupSize < 1 && position < spanCount
                    ) {
                        // 第一行有上边距
                        if (orientation == RecyclerView.VERTICAL) top = spacing
                        else left = spacing
                    }
                } else {
                    // 获取瀑布流第一个可见宫格的滚动方向且宽度占满父容器为第一个 FullSpan
                    if (fullPosition == -1 && position < spanCount && isFullSpan) {
                        // The position is kept in the field, so later calls treat only items
                        // before this full-span item as the first row.
                        fullPosition = position
                    }
                    // The full-span item itself fails both tests, so it gets no leading spacing.
                    if ((fullPosition == -1 || position < fullPosition)
                        && position < spanCount
                    ) {
                        if (orientation == RecyclerView.VERTICAL) top = spacing
                        else left = spacing
                    }
                }
                if (orientation == RecyclerView.VERTICAL)
                    // Every item gets trailing spacing along the scroll axis, so rows are
                    // separated by spacing and the last row keeps an edge.
                    bottom = spacing// 最后一行有下边距
                else right = spacing
            }
        } else {  // 无边距
            outRect.apply {
                if (isFullSpan) {
                    left = 0
                    right = 0
                } else if (orientation == RecyclerView.VERTICAL) {
                    // With no outer edge, the column offsets add up to spacing between neighbours.
                    // Example: with spacing 30 and 3 columns, indices 0, 1 and 2 get left/right of
                    // 0/20, 10/10 and 20/0.
                    left = itemIndex * spacing / spanCount
                    right = spacing - (itemIndex + 1) * spacing / spanCount
                } else {
                    top = itemIndex * spacing / spanCount
                    bottom = spacing - (itemIndex + 1) * spacing / spanCount
                }
                if (groupSize > -1) { // 第一行无上边距
                    // Only rows after the first get leading spacing, and this mode adds no
                    // trailing spacing, so the grid has no outer margin along the scroll axis.
                    if (groupSize >= 1)
                        if (orientation == RecyclerView.VERTICAL) top = spacing
                        else left = spacing
                } else {
                    if (fullPosition == -1 && position < spanCount && isFullSpan) {
                        fullPosition = position
                    }
                    // In a staggered layout, an item gets leading spacing when it lies beyond the
                    // first spanCount positions, or once a full-span item exists, as long as it is
                    // not position 0.
                    if (position >= spanCount
                        || isFullSpan && position != 0
                        || fullPosition != -1 && position != 0
                    ) {
                        if (orientation == RecyclerView.VERTICAL) top =
                            spacing else left =
                            spacing
                    }
                }
            }
        }
    }

}
