package com.elvivan.module.common.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object PulseAnimatorUtils {
    /**
     * 添加字体放大缩小的脉冲动画
     * @param view 目标视图
     */
    @JvmStatic
    fun createPulseAnimator(view: View): AnimatorSet {
        // Uses the current size once laid out. Before layout both are 0, so the default centre
        // pivot is kept instead.
        if (view.width > 0 && view.height > 0) {
            view.setPivotX(view.width / 2.0f)
            // 设置缩放中心点为文字中心
            view.setPivotY(view.height / 2.0f)
        }

        // 创建字体放大缩小的动画
        val scaleXAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.9f)
        scaleXAnimator.setDuration(1000)
        // REVERSE swings 1.05 to 0.9 and back, so one full pulse takes 2 seconds.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE)
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE)

        val scaleYAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.9f)
        scaleYAnimator.setDuration(1000)
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE)
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        // Already started and repeats forever; callers must cancel the returned set to stop it.
        animatorSet.start()
        return animatorSet
    }
}
