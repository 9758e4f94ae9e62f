/*
 * AspectJ around-closure for a View-taking MemberCenterActivity join point: run casts state slots
 * 0, 1 and 2 to the activity, View and JoinPoint, then forwards them to viewAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MemberCenterViewClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = this.state[0] as MemberCenterActivity
		val v = state[1] as View
		val thisJoinPoint = state[2] as JoinPoint
		MemberCenterActivity.viewAroundBody(`this`, v, thisJoinPoint)
		return result
	}
}
