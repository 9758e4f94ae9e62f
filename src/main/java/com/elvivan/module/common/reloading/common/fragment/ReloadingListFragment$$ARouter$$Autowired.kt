/*
 * Copies route arguments from a ReloadingListFragment's arguments bundle into its reloadingType,
 * tabType and tabId fields. Each field's current value is kept as the default when its key is
 * absent.
 */
package com.elvivan.module.common.reloading.common.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReloadingListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ReloadingListFragment
        // arguments!! throws if the fragment has no arguments bundle, so inject must run only
        // after arguments are set.
        substitute.mReloadingType =
            substitute.arguments!!.getInt("reloadingType", substitute.mReloadingType)
        substitute.mTabType =
            substitute.arguments!!.getInt("tabType", substitute.mTabType)
        substitute.tabId =
            substitute.arguments!!.getLong("tabId", substitute.tabId)
    }
}
