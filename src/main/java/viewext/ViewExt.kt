package viewext

import android.animation.Animator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hides the view (GONE) when [gone] is true, else shows it. */
fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/** Ties the animator to this owner: it is cancelled and loses its listeners when the owner is destroyed. */
fun LifecycleOwner.registerAnimator(animator: Animator) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            animator.removeAllListeners()
            animator.cancel()
        }
    })
}
