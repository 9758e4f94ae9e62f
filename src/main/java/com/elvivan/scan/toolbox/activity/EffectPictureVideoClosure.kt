/*
 * AspectJ around-closure whose run reads the activity, clicked view and join point from its state
 * array and passes them to EffectPictureVideoActivity.handleClick, returning null.
 */
package com.elvivan.scan.toolbox.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class EffectPictureVideoClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any>): Any? {
        val `this`: EffectPictureVideoActivity = this.state[0] as EffectPictureVideoActivity
        val view: View = this.state[1] as View
        val joinPoint: JoinPoint = this.state[2] as JoinPoint
        EffectPictureVideoActivity.handleClick(`this`, view, joinPoint)
        return null
    }
}
