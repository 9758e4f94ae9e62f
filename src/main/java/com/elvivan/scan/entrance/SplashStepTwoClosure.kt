/*
 * Holds a SplashActivity and a JoinPoint as AroundClosure state. When run, it passes them to
 * SplashActivity.handleStepTwo and returns null.
 */
package com.elvivan.scan.entrance

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SplashStepTwoClosure(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // The casts need the activity at index 0 and the join point at index 1.
        SplashActivity.handleStepTwo(state[0] as SplashActivity, state[1] as JoinPoint)
        return null
    }
}
