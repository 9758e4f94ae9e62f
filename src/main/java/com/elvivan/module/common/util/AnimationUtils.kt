package com.elvivan.module.common.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Small view animations of the face-swap screens: the guide hand that keeps sliding, and the
 * title block that fades and slides in once.
 */
object AnimationUtils {

    /** Moves the guide view back and forth by offset pixels along x, without end. */
    @JvmStatic
    fun setupGuideAnimation(context: Context, guideView: View, offset: Int) {
        ObjectAnimator.ofFloat(guideView, View.TRANSLATION_X, 0f, offset.toFloat(), 0f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /** Fades the title in while it slides up a little. */
    @JvmStatic
    fun playTitleAnimation(context: Context, titleView: View) {
        val distance = 20f * context.resources.displayMetrics.density
        titleView.alpha = 0f
        titleView.translationY = distance
        titleView.animate().alpha(1f).translationY(0f).setDuration(400L).start()
    }
}
