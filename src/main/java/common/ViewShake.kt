package common

import android.animation.ObjectAnimator
import android.view.View

/** Shakes [view] sideways now and again to draw the eye (the pay button). Stops with the view's animations. */
fun startShake(view: View) {
    ObjectAnimator.ofFloat(view, "translationX", 0f, -12f, 12f, -8f, 8f, 0f).apply {
        duration = 600
        startDelay = 1500
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
}
