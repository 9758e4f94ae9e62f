/*
 * Lays out OCR words left to right, one box per word, and uses those boxes both for drawing and
 * for finding the word under a touch. A press on a word sets the anchor and the state to apply,
 * which is the opposite of that word's current state. Every move then applies that state to every
 * word from the anchor to the word under the finger. The nested Scroll stops intercepting while
 * selecting is true, so a drag is not taken over as a scroll.
 */
package com.elvivan.implement_module_scanner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.elvivan.implement_module_scanner.bean.OCRSelectModeWordBean

/**
 * Recognised words laid out as text (each block from a new row); a tap selects or clears a word,
 * dragging from a word selects or clears every word up to the finger.
 */
class CustomSelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface Listener {
        fun onStartSelect()
        fun onEndSelect()
        fun onSelectChanged()
    }

    /** The scroll view around the words: it stays put while a selection is dragged. */
    class Scroll @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
        private var target: CustomSelectTextView? = null

        fun setListener(view: CustomSelectTextView) { target = view }

        /**
         * With no target set, this behaves as a plain ScrollView.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = target?.selecting != true && super.onInterceptTouchEvent(ev)
    }

    /**
     * 16 sp converted to pixels with the scaled density, so the text follows the user's font-size
     * setting.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * resources.displayMetrics.scaledDensity }
    private val mark = Paint().apply { color = Color.parseColor("#663799FF") }
    private var words: List<OCRSelectModeWordBean> = emptyList()
    private val boxes = ArrayList<RectF>()
    private var listener: Listener? = null
    /**
     * Index of the word the current drag started on; -1 before any press.
     */
    private var anchor = -1
    /**
     * State written to every word in the dragged range.
     */
    private var state = false
    var selecting = false
        private set

    fun setListener(listener: Listener) { this.listener = listener }

    fun setDatas(list: List<OCRSelectModeWordBean>) {
        words = list
        // Layout is requested because the height depends on how many rows the new words take.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The width is taken from the spec as given, and the height is whatever place needs for
        // all rows.
        setMeasuredDimension(width, place(width))
    }

    private fun place(width: Int): Int {
        boxes.clear()
        val h = paint.fontSpacing
        var x = paddingLeft.toFloat()
        var y = paddingTop.toFloat()
        words.forEachIndexed { i, w ->
            val wide = paint.measureText(w.word.orEmpty())
            // A word starts a new row when its cid differs from the previous word's or when it
            // would cross the right padding. Example: width 300, no padding, x 250 and word width
            // 80 gives 330 > 300, so it wraps. The first word never wraps.
            if (i > 0 && (w.cid != words[i - 1].cid || x + wide > width - paddingRight)) {
                x = paddingLeft.toFloat()
                y += h
            }
            boxes.add(RectF(x, y, x + wide, y + h))
            x += wide
        }
        // With no words, the height is still one row plus top and bottom padding.
        return (y + h + paddingBottom).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        words.forEachIndexed { i, w ->
            val box = boxes.getOrNull(i) ?: return
            if (w.isSelected) canvas.drawRect(box, mark)
            // Subtracting ascent, which is negative, puts the baseline so the glyphs sit inside
            // the box.
            canvas.drawText(w.word.orEmpty(), box.left, box.top - paint.ascent(), paint)
        }
    }

    private fun wordAt(x: Float, y: Float) = boxes.indexOfFirst { it.contains(x, y) }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val at = wordAt(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on a press outside every word means no further events of that
                // gesture reach this view.
                if (at < 0) return false
                anchor = at
                // Pressing a selected word makes the drag clear words; pressing an unselected word
                // makes it select.
                state = !words[at].isSelected
                selecting = true
                listener?.onStartSelect()
                mark(at)
            }
            // A finger over a gap between words (at -1) leaves the range as it is.
            MotionEvent.ACTION_MOVE -> if (selecting && at >= 0) mark(at)
            // Listeners hear of the change once per gesture, on lift or cancel, not on each move.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (selecting) {
                selecting = false
                listener?.onEndSelect()
                listener?.onSelectChanged()
            }
        }
        return true
    }

    private fun mark(to: Int) {
        // Only the current range is rewritten. Example: anchor 2, dragged to 6 and then back to 4,
        // leaves words 5 and 6 set too.
        for (i in minOf(anchor, to)..maxOf(anchor, to)) words[i].isSelected = state
        invalidate()
    }
}
