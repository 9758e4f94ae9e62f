package common

import android.animation.ObjectAnimator
import android.view.View

/** Shakes [view] sideways now and again to draw the eye (the pay button). Stops when the view leaves its window. */
fun startShake(view: View) {
    val shake = ObjectAnimator.ofFloat(view, "translationX", 0f, -12f, 12f, -8f, 8f, 0f).apply {
        duration = 600
        startDelay = 1500
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!shake.isStarted) shake.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            shake.cancel()
        }
    })
}
