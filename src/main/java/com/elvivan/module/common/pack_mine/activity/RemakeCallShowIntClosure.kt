/*
 * AspectJ around-closure for an Int-taking RemakeCallShowActivity join point: run casts slot 0 to
 * the activity, unboxes slot 1 with Conversions.intValue as the position, casts slot 2 to
 * JoinPoint and forwards them to positionAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class RemakeCallShowIntClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = this.state[0] as RemakeCallShowActivity
		val position = Conversions.intValue(state[1])
		val thisJoinPoint = state[2] as JoinPoint
		RemakeCallShowActivity.positionAroundBody(`this`, position, thisJoinPoint)
		return result
	}
}
