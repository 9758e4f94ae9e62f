package payment

import android.animation.AnimatorSet
import android.view.View
import animation.createAnimator

/**
 * Animations of the payment popups.
 */
object PayCallback {
    /** The pulse on the agree button of the payment agreement popup. */
    @JvmStatic
    fun createAgreeAnimator(view: View): AnimatorSet = view.createAnimator()
}
