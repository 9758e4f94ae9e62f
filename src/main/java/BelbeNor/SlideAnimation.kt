package BelbeNor

import anim.SlideAnimationBase
import toolkit.ScreenUtils

class SlideAnimation() : SlideAnimationBase() {
    override fun onLoginSuccess() {
        // Places the view one full screen width to the right before it animates in.
        targetView.translationX = ScreenUtils.getScreenWidth().toFloat()
        targetView.animate()
            .translationX(0f)
            .translationXBy(-ScreenUtils.getScreenWidth().toFloat())
            .setDuration(300)
            .start()
    }

    override fun slideIn() {
        targetView.animate()
            .translationX(0f)
            .translationXBy(-ScreenUtils.getScreenWidth().toFloat())
            .setDuration(300)
            .start()
    }
    /**
     * Nothing to undo when the slide ends.
     */
    override fun onSlideEnd() {
    }
}
