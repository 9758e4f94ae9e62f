/*
 * Lets ARouter's autowiring fill ReloadingRecommendListFragment's mTabType: inject receives the
 * fragment, casts it and copies the tabType int from its arguments.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReloadingRecommendListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as ReloadingRecommendListFragment

        // Throws if the fragment has no arguments Bundle; an absent key leaves mTabType unchanged.
        target.mTabType = target.arguments!!.getInt(
            "tabType",
            target.mTabType
        )

    }
}
