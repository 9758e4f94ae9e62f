/*
 * Small view animations built on ViewPropertyAnimator: a fade that ends by hiding the view, a fade
 * that leaves it visible, and a shrink-back pulse.
 */
package BelbeNor

import android.animation.Animator
import android.view.View

object AnimationHelper {
    @JvmStatic
    fun fadeOut(view: View, duration: Long = 500, startAlpha: Float = 1f, endAlpha: Float = 0.0f, startDelay: Long = 500) {
        // Cancelling a running fadeOut fires its end callback, which sets GONE, so visibility is
        // restored only after the cancel.
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.alpha = startAlpha
        view.animate()
            .alpha(endAlpha)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Once faded, the view is removed from layout rather than left invisible.
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            .start()
    }

    @JvmStatic
    fun fadeTo(view: View, duration: Long = 500, startAlpha: Float = 0.0f, endAlpha: Float = 1f) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.alpha = startAlpha
        view.animate()
            .alpha(endAlpha)
            .setDuration(duration)
            .setStartDelay(duration)
            .setListener(null)
            .start()
    }

    @JvmStatic
    fun pulse(view: View) {
        view.animate().cancel()
        // The view jumps to 120% size and then shrinks back to normal over 400 ms.
        view.scaleX = 1.2f
        view.scaleY = 1.2f
        // Scaling pivots on the centre, using the current measured size.
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
        view.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(400)
            .setListener(null)
            .start()
    }
}
