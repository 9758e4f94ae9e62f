package extension

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** View helpers of the camera screens. */
object ViewExt {
    /** Shows the view, or hides it keeping its place. */
    fun applyVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Dims the view while it is pressed; the click itself still reaches its listener. */
    @SuppressLint("ClickableViewAccessibility")
    fun applyClickEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
