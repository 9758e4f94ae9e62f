/*
 * AspectJ around-closure whose run unpacks its state array as the activity, clicked view and join
 * point, hands them to EffectPictureMakeResultActivity.handleClick and returns null.
 */
package com.elvivan.scan.toolbox.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class EffectPictureMakeResultClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any>): Any? {
        val `this`: EffectPictureMakeResultActivity = this.state[0] as EffectPictureMakeResultActivity
        val view: View = this.state[1] as View
        val joinPoint: JoinPoint = this.state[2] as JoinPoint
        EffectPictureMakeResultActivity.handleClick(`this`, view, joinPoint)
        return null
    }
}
