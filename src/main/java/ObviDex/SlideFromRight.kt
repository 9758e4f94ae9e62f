/*
 * Builds one 400 ms decelerating animator that slides the view in from the right back to its
 * laid-out place.
 */
package ObviDex

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Slide in from the right of the screen.
 */
class SlideFromRight : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // The start is the positive root-view width. With a 1080 px root the view starts at 1080
        // and ends at 0.
        val animator = ObjectAnimator.ofFloat(
            view, "translationX",
            view.rootView.width.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf<Animator>(animator)
    }
}
