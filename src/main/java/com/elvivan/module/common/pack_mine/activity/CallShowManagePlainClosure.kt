/*
 * AspectJ around-closure for a no-argument CallShowManageActivity join point: run takes the
 * activity and JoinPoint from state slots 0 and 1 and passes them to plainAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CallShowManagePlainClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = this.state[0] as CallShowManageActivity
		val thisJoinPoint = state[1] as JoinPoint
		CallShowManageActivity.plainAroundBody(`this`, thisJoinPoint)
		return result
	}
}
