package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// AspectJ around-closure that runs the woven method body taking a boolean argument.
class RemakeWallPagerBoolClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State slots are the activity, the boxed boolean and the join point;
        // Conversions.booleanValue unboxes slot 1.
        RemakeWallPagerActivity.booleanAroundBody(state[0] as RemakeWallPagerActivity, Conversions.booleanValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
