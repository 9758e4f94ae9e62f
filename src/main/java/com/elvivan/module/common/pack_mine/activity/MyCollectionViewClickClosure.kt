package com.elvivan.module.common.pack_mine.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body taking a view.
class MyCollectionViewClickClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State slots are activity, View and join point in that order; run returns null
        // regardless.
        MyCollectionActivity.onClickAroundBody(state[0] as MyCollectionActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
