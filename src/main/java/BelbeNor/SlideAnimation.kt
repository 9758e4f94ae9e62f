/*
 * Popup animator that slides the target view in from the right: initAnimator places it one screen
 * width off to the right and animates translationX back to 0 over 300 ms, as animateShow also
 * does.
 */
package BelbeNor

import com.lxj.xpopup.animator.PopupAnimator
import com.blankj.utilcode.util.ScreenUtils

class SlideAnimation() : PopupAnimator() {
    override fun initAnimator() {
        targetView.translationX = ScreenUtils.getScreenWidth().toFloat()
        targetView.animate()
            .translationX(0f)
            .translationXBy(-ScreenUtils.getScreenWidth().toFloat())
            .setDuration(300)
            .start()
    }

    override fun animateShow() {
        targetView.animate()
            .translationX(0f)
            .setDuration(300)
            .start()
    }
    override fun animateDismiss() {
    }
}
