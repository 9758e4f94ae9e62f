/*
 * AspectJ around-closure for a no-argument RemakeCallShowActivity join point: run takes the
 * activity and JoinPoint from state slots 0 and 1 and calls unaryAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RemakeCallShowUnaryClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = this.state[0] as RemakeCallShowActivity
		val thisJoinPoint = state[1] as JoinPoint
		RemakeCallShowActivity.unaryAroundBody(`this`, thisJoinPoint)
		return result
	}
}
