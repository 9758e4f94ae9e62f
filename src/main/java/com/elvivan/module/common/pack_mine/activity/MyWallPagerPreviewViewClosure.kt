package com.elvivan.module.common.pack_mine.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body taking a view.
class MyWallPagerPreviewViewClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // Casts state slots 0–2 to activity, View and JoinPoint; a wrong slot type throws
        // ClassCastException.
        MyWallPagerPreviewActivity.viewAroundBody(state[0] as MyWallPagerPreviewActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
