/*
 * AspectJ around-closure for a Boolean-taking RemakeCallShowActivity join point: run casts slot 0
 * to the activity, unboxes slot 1 with Conversions.booleanValue, casts slot 2 to JoinPoint and
 * forwards all three to loadingAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class RemakeCallShowBooleanClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = this.state[0] as RemakeCallShowActivity
		val loading = Conversions.booleanValue(state[1])
		val thisJoinPoint = state[2] as JoinPoint
		RemakeCallShowActivity.loadingAroundBody(`this`, loading, thisJoinPoint)
		return result
	}
}
