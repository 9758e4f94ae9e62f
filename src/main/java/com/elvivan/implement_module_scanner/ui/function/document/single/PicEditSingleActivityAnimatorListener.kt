/*
 * Chains and stops the activity's scan animation: when a pass built with loopIndex 0 ends, it
 * starts another pass via playScanAnimationOf(-1, 1), and a repeating pass built with direction -1
 * halts once the HD filter is selected.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import android.animation.Animator

class PicEditSingleActivityAnimatorListener(
    private val loopIndex: Int,
    private val activity: PicEditSingleActivity,
    private val repeatDirection: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (
            loopIndex == 0
        ) {
            activity.playScanAnimationOf(-1, 1)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
        // Only listeners built with direction -1 react to repeats; with any other direction the
        // animation keeps looping.
        if (repeatDirection == -1) {
            if (
                activity.isHdFilterSelected()
            ) {
                // Stop the looping scan and refresh once the pass has repeated
                activity.progressAnimator!!.pause()
                activity.refreshGroups()
            }
        }
    }
}
