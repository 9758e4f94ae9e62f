/*
 * Builds two decelerating 300 ms animators, one per axis, that grow the view from mFrom to full
 * size. Both must run together for the view to scale evenly.
 */
package ObviDex

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Make view grow from a smaller mFrom to its normal scale.
 */
class ScaleIn @JvmOverloads constructor(@JvmField val mFrom: Float = DEFAULT_FROM) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val xAnimator = ObjectAnimator.ofFloat(
            view, "scaleX",
            mFrom, 1f
        )
        xAnimator.duration = 300
        xAnimator.interpolator = DecelerateInterpolator()

        // This uses the same start, length and curve as the X animator, so both axes stay in step.
        val yAnimator = ObjectAnimator.ofFloat(
            view, "scaleY",
            mFrom, 1f
        )
        yAnimator.duration = 300
        yAnimator.interpolator = DecelerateInterpolator()

        return arrayOf(xAnimator, yAnimator)
    }

    companion object {
        /**
         * The default is half size: at 0.5f the view starts at half its width and height.
         */
        const val DEFAULT_FROM = 0.5f
    }
}
