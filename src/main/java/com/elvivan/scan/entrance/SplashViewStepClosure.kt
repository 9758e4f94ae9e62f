/*
 * Holds a SplashActivity, a View and a JoinPoint as AroundClosure state. When run, it passes them
 * to SplashActivity.handleViewStep in that index order and returns null.
 */
package com.elvivan.scan.entrance

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SplashViewStepClosure(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        SplashActivity.handleViewStep(state[0] as SplashActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
