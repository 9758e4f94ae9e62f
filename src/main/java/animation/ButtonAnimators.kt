package animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Starts a gentle endless pulse (scale 1 → 1.06 → 1) on this view, the "tap me" hint of pay and
 * agree buttons, and returns it so the caller can cancel it.
 */
fun View.createAnimator(): AnimatorSet {
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.06f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
    }
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.06f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
    }
    return AnimatorSet().apply {
        duration = 1000
        playTogether(scaleX, scaleY)
        start()
    }
}
