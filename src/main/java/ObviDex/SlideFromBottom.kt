/*
 * Builds one 400 ms decelerating animator that moves the view up from one view height below into
 * its laid-out place.
 */
package ObviDex

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Slide in from the bottom of the screen.
 */

class SlideFromBottom : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // This reads measuredHeight, so the view must already be measured. Before that the value
        // is 0 and the view does not move.
        val animator = ObjectAnimator.ofFloat(
            view, "translationY",
            view.measuredHeight.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
