// Stand-in for com.lxj.xpopup.animator.PopupAnimator (li-xiaojun/XPopup, JitPack only): a custom show/dismiss
// animation of a popup's content view, set with XPopup.Builder.customAnimator.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    /** The popup's content view; set by the popup before initAnimator runs. */
    public View targetView;
    public int animationDuration;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    /** Puts the view in its start state. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
