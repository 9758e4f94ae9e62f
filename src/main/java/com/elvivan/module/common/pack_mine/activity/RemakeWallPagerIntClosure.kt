package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// AspectJ around-closure that runs the woven method body taking an int argument.
class RemakeWallPagerIntClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State slots are the activity, the boxed int and the join point; Conversions.intValue
        // unboxes slot 1.
        RemakeWallPagerActivity.intAroundBody(state[0] as RemakeWallPagerActivity, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
