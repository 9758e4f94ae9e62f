/*
 * Holds a Guide3Fragment, the clicked View and a JoinPoint as AroundClosure state. When run, it
 * passes them to Guide3Fragment.handleNextClick and returns null.
 */
package com.elvivan.scan.entrance.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class Guide3ClickClosure(closureState: Array<Any?>) : AroundClosure(closureState) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        Guide3Fragment.handleNextClick(state[0] as Guide3Fragment, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
