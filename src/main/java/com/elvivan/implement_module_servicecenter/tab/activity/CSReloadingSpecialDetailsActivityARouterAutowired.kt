/*
 * Copies the routed "data" and "sp_data" intent extras into CSReloadingSpecialDetailsActivity's
 * matching fields. The key names must match the activity's @Autowired names. inject must run
 * before the activity's onCreate reads the fields.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.SenceCategroyBean

class `CSReloadingSpecialDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any other object.
        val substitute = target as CSReloadingSpecialDetailsActivity
        // An extra that is absent leaves the field null.
        substitute.mReloadingBean = substitute.intent.getParcelableExtra<ReloadingBean>("data")
        substitute.mReloadingSpecialBean = substitute.intent.getParcelableExtra<SenceCategroyBean>("sp_data")
    }

}
