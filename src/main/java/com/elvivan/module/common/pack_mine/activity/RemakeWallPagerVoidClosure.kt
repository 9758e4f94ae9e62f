package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body without arguments.
class RemakeWallPagerVoidClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // Only two slots, activity then join point, since the woven body takes no arguments.
        RemakeWallPagerActivity.aroundBody(state[0] as RemakeWallPagerActivity, state[1] as JoinPoint)
        return null
    }
}
