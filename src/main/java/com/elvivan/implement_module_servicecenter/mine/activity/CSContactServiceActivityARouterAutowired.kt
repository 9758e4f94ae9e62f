/*
 * Copies the routed "title" extra into CSContactServiceActivity.mTitle when ARouter injects the
 * activity. If the intent has no extras or no "title" key, mTitle keeps its current value, which
 * also serves as the getString default.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSContactServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as CSContactServiceActivity
        target.mTitle = if (target.intent.extras == null) target.mTitle else target.intent.extras!!.getString("title", target.mTitle)
    }
}
