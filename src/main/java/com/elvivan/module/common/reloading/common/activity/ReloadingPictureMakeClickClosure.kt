package com.elvivan.module.common.reloading.common.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Runs the woven click body of ReloadingPictureMakeSuccessActivity from the saved state.
 */
class ReloadingPictureMakeClickClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // state holds the activity, the clicked View and the JoinPoint in that order. Reordering
        // them breaks these casts.
        ReloadingPictureMakeSuccessActivity.handleClick(state[0] as ReloadingPictureMakeSuccessActivity, state[1] as View, state[2] as JoinPoint)
        // The click body returns nothing, so null is returned.
        return null
    }
}
