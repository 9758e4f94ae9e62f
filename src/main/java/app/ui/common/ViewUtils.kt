package app.ui.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

fun View.isGone(): Boolean = this.visibility == View.GONE

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.isInvisible(): Boolean = this.visibility == View.INVISIBLE

fun View.setGone() {
    this.visibility = View.GONE
}

// When hidden, holdPosition keeps the view's space in the layout (INVISIBLE instead of GONE).
fun View.applyVisibility(state: Boolean, holdPosition: Boolean = false) {
    this.visibility = if (state) View.VISIBLE else (if (holdPosition) View.INVISIBLE else View.GONE)
}

// Scales the view back and forth around its centre without end.
fun View.pulseAnimation(scaleUp: Float = 1.05f, scaleDown: Float = 0.90f): AnimatorSet {
    // The pivot uses the current size; before layout, width and height are 0, so the pivot sits at
    // the top-left corner.
    pivotX = width.toFloat() / 2
    pivotY = height.toFloat() / 2

    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", scaleUp, scaleDown)
    scaleX.duration = 1000
    // INFINITE repeats forever; with REVERSE, each cycle goes 1.05 to 0.90 and back over 2 seconds.
    scaleX.repeatCount = ValueAnimator.INFINITE
    scaleX.repeatMode = ObjectAnimator.REVERSE

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", scaleUp, scaleDown)
    scaleY.duration = 1000
    scaleY.repeatCount = ValueAnimator.INFINITE
    scaleY.repeatMode = ObjectAnimator.REVERSE

    // Already started on return; the caller must keep this set to cancel it.
    return AnimatorSet().apply {
        playTogether(scaleX, scaleY)
        start()
    }
}
