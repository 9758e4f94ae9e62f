package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body without arguments.
class MyWallPagerPreviewVoidClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State has just the activity and join point; the body takes no argument to unbox.
        MyWallPagerPreviewActivity.aroundBody(state[0] as MyWallPagerPreviewActivity, state[1] as JoinPoint)
        return null
    }
}
