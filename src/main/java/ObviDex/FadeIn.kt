/*
 * Builds one 300 ms linear alpha animator that takes the view from mFrom up to fully opaque.
 */
package ObviDex

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Fade in the view.
 */
class FadeIn @JvmOverloads constructor(@JvmField val mFrom: Float = DEFAULT_FROM) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(
                view, "alpha",
                mFrom, 1f
            ).apply {
                duration = 300
                interpolator = LinearInterpolator()
            })
    }

    companion object {
        /**
         * The default start is fully transparent, so the view fades in from invisible.
         */
        const val DEFAULT_FROM = 0f
    }
}
