/*
 * Puts a two-colour LinearGradient shader on an AppCompatTextView's paint, or removes it. The
 * gradient runs horizontally across the measured width or vertically across the measured height.
 * Each public setter posts its work to the view, so it runs after pending layout has given the
 * view a size. The private appliers then build the shader and invalidate the view. ColorRes
 * variants resolve their ids with getViewColor first. The shader is not rebuilt when the view
 * resizes, so it stays until clearGradient or another setter replaces it.
 */
package me.charity.core.ext

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * This runs at once rather than being posted. A setter that was posted earlier and is still
 * pending will run afterwards and apply its gradient again.
 */
fun AppCompatTextView.clearGradient() {
    paint.shader = null
    invalidate()
}

/**
 * Apply LinearGradient to TextView
 */

fun AppCompatTextView.setLinearGradientColorInt(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    // The work is posted because measuredWidth is still 0 before the first layout, which would
    // give a gradient of zero length.
    this.post {
        applyLinearGradientColorInt(this, startColor, endColor)
    }
}

private fun applyLinearGradientColorInt(
    view: AppCompatTextView,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    // The gradient spans x=0 to measuredWidth, and CLAMP repeats the end colours beyond that
    // range. For a width of 300, x=150 gets an even blend of the two colours.
    view.paint.shader =
        LinearGradient(
            0f, 0f,
            view.measuredWidth.toFloat(), 0f,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
    // Changing the shader alone does not trigger a redraw, so the view is invalidated.
    view.invalidate()
}

fun AppCompatTextView.setLinearGradientColorRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    this.post {
        applyLinearGradientColorRes(this, startColor, endColor)
    }
}

private fun applyLinearGradientColorRes(
    view: AppCompatTextView,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    // Colour ids are resolved here, at the time the posted block runs.
    view.paint.shader =
        LinearGradient(
            0f, 0f,
            view.measuredWidth.toFloat(), 0f,
            view.getViewColor(startColor), view.getViewColor(endColor),
            Shader.TileMode.CLAMP
        )
    view.invalidate()
}

/**
 * Apply LinearGradient VERTICALLY to TextView
 */

fun AppCompatTextView.setVerticalGradientColorInt(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    this.post {
        applyVerticalGradientColorInt(this, startColor, endColor)
    }
}

private fun applyVerticalGradientColorInt(
    view: AppCompatTextView,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    // The ramp runs from y=0 to measuredHeight, which includes padding, so the glyphs cover only
    // part of the ramp.
    view.paint.shader =
        LinearGradient(
            0f, 0f,
            0f, view.measuredHeight.toFloat(),
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
    view.invalidate()
}

fun AppCompatTextView.setVerticalGradientColorRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    // This is posted for the same reason as the horizontal setter: measuredHeight must be known
    // first.
    this.post {
        applyVerticalGradientColorRes(this, startColor, endColor)
    }
}

private fun applyVerticalGradientColorRes(
    view: AppCompatTextView,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    view.paint.shader =
        LinearGradient(
            0f, 0f,
            0f, view.measuredHeight.toFloat(),
            view.getViewColor(startColor), view.getViewColor(endColor),
            Shader.TileMode.CLAMP
        )
    view.invalidate()
}
