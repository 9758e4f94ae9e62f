package com.elvivan.module.common.pack_mine.activity

import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ around-closure that runs the woven method body taking a wallpaper item.
class WallPagerManageReloadingClosure(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // Slot 1 carries the ReloadingBean passed to openWallPagerDetail; slot 0 is the activity,
        // slot 2 the join point.
        WallPagerManageActivity.startWallPagerDetailsActivityAroundBody(state[0] as WallPagerManageActivity, state[1] as ReloadingBean, state[2] as JoinPoint)
        return null
    }
}
