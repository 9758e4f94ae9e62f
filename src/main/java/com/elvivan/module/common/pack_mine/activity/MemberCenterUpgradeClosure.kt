/*
 * AspectJ around-closure for the item handler of
 * MemberCenterActivity.UpgradeCallback.ItemListener: run unpacks the listener, position, bean and
 * JoinPoint from state slots 0 to 3, in that order, and forwards them to onItemAroundBody.
 */
package com.elvivan.module.common.pack_mine.activity

import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class MemberCenterUpgradeClosure(args: Array<Any?>): AroundClosure(args) {

	override fun run(args: Array<Any?>): Any? {
		var result: Any? = null
		val `this` = state[0] as MemberCenterActivity.UpgradeCallback.ItemListener
		// The position is stored boxed in the Any? state array, so Conversions.intValue turns it
		// back into an Int.
		val position = Conversions.intValue(state[1])
		val itemBean = state[2] as MemberUpgradeDetailsBean
		val thisJoinPoint = state[3] as JoinPoint
		MemberCenterActivity.UpgradeCallback.ItemListener.onItemAroundBody(`this`, position, itemBean, thisJoinPoint)
		return result
	}
}
