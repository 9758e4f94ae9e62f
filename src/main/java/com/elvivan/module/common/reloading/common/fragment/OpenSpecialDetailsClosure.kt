/*
 * Carries a deferred openSpecialDetails call for AspectJ around advice: W1 stores fragment,
 * special bean and join point as state 0 to 2; run replays them and returns null.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.elvivan.module.common.bean.ReloadingSpecialBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class OpenSpecialDetailsClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        ReloadingRecommendListFragment.openSpecialDetails(
            state[0] as ReloadingRecommendListFragment,
            state[1] as ReloadingSpecialBean?,
            state[2] as JoinPoint?
        )
        return null
    }
}
