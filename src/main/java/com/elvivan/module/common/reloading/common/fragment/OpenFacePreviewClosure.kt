/*
 * Carries a deferred openFacePreview call for AspectJ around advice: U1 stores fragment, bean and
 * join point as state 0 to 2, and run replays them, ignoring its own args.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public class OpenFacePreviewClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        ReloadingRecommendListFragment.openFacePreview(
            state[0] as ReloadingRecommendListFragment,
            state[1] as ReloadingBean?,
            state[2] as JoinPoint?
        )
        return null
    }
}
