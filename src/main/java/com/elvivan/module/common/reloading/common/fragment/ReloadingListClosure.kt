/*
 * Carries a deferred ReloadingListFragment.startFacePreview call for AspectJ around advice,
 * replaying fragment, bean and join point from state 0 to 2; here the fragment may be null.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ReloadingListClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = state
        ReloadingListFragment.startFacePreview(
            state[0] as ReloadingListFragment?, state[1] as ReloadingBean?, state[2] as JoinPoint?
        )
        return null
    }
}
