/*
 * Carries a deferred openDiversionDetails call for AspectJ around advice: S1 stores fragment,
 * diversion bean and join point as state 0 to 2, and run replays them, ignoring its own args.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.elvivan.module.common.bean.ReloadingDiversionBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class OpenDiversionDetailsClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        ReloadingRecommendListFragment.openDiversionDetails(
            state[0] as ReloadingRecommendListFragment,
            state[1] as ReloadingDiversionBean?,
            state[2] as JoinPoint?
        )
        return null
    }
}
