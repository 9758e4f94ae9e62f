/*
 * Draws the image inside a rounded rectangle that covers the whole view. On each draw, the canvas
 * is clipped to a path rebuilt from the current size and radius, and the normal image drawing then
 * runs inside that clip.
 */
package me.charity.core.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image view clipped to a rounded rectangle ([radius] in px; default 8dp). */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clip = Path()
    private val bounds = RectF()

    var radius: Float = 8 * context.resources.displayMetrics.density
        set(value) {
            field = value
            // Invalidating makes the next draw rebuild the clip with the new radius.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or below skips the clip, so the image draws with square corners.
        if (radius > 0f) {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clip.reset()
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
            canvas.clipPath(clip)
        }
        super.onDraw(canvas)
    }
}
