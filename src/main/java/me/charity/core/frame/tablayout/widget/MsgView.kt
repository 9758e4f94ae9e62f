/*
 * A centred text badge whose background is a GradientDrawable with a corner radius of half the
 * view's height, which gives it round ends.
 */
package me.charity.core.frame.tablayout.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A small badge text (e.g. a count) on a round-cornered background of [setBackgroundColor]. */
class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bg = GradientDrawable()

    init {
        gravity = Gravity.CENTER
    }

    override fun setBackgroundColor(color: Int) {
        bg.setColor(color)
        // Before the first layout the height is 0, so onSizeChanged sets the radius again once the
        // real size arrives; a height of 20 gives a radius of 10.
        bg.cornerRadius = height / 2f
        background = bg
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bg.cornerRadius = h / 2f
    }
}
