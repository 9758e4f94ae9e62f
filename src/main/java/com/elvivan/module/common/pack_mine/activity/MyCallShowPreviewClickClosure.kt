package com.elvivan.module.common.pack_mine.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body taking a view.
class MyCallShowPreviewClickClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // Slot order is fixed as activity, view, join point; a mismatched cast throws
        // ClassCastException here.
        MyCallShowPreviewActivity.viewAroundBody(state[0] as MyCallShowPreviewActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
