/*
 * Draws a thin two-coloured bar split at the progress point, with the percentage text between the
 * reached part and the unreached part. setMax and setProgress keep progress within 0..max and then
 * redraw. onDraw derives every position from the view width, the padding and the text width.
 */
package me.charity.core.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal progress bar with the percentage written after the reached part. */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var max = 100
    private var progress = 0
    private val density = resources.displayMetrics.density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3D7BF7") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCCCCCC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF3D7BF7")
        textSize = 10 * resources.displayMetrics.scaledDensity
    }

    fun getMax(): Int = max

    /**
     * A zero or negative max is ignored, so the divisions in onDraw never see zero. A lowered max
     * pulls progress down to it.
     */
    fun setMax(max: Int) {
        if (max > 0) {
            this.max = max
            if (progress > max) progress = max
            invalidate()
        }
    }

    fun getProgress(): Int = progress

    /**
     * Out-of-range values are clamped, e.g. 150 with max 100 becomes 100.
     */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height wraps one line of text plus the vertical padding; the width takes what the
        // parent offers.
        val wanted = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division rounds down: 33 of 200 shows 16%.
        val text = "${progress * 100 / max}%"
        val textWidth = textPaint.measureText(text)
        val gap = 3 * density
        val barHeight = 2 * density
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // This is the room left for the two bar parts once the text and a gap on each side are
        // taken out.
        val usable = right - left - textWidth - 2 * gap
        // Example with density 1: width 300, no padding and text width 30 give usable 264.
        // Progress 50 of 100 then ends the reached part at 132.
        val reachedEnd = left + usable * progress / max
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        // At zero progress nothing is drawn before the text, so it starts at the left edge with no
        // gap.
        val textStart = if (reachedEnd > left) reachedEnd + gap else left
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + gap
        // At full progress unreachedStart works out to exactly right, so no grey part is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }
}
