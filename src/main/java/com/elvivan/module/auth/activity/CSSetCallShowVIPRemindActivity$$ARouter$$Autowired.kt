/*
 * Fills the ARouter-annotated fields of CSSetCallShowVIPRemindActivity from the intent that
 * launched it.
 */
package com.elvivan.module.auth.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSSetCallShowVIPRemindActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CSSetCallShowVIPRemindActivity
        // orderFrom keeps its current value when the intent has no extras or has no such key.
        substitute.mOrderFrom = if (null == substitute.intent.extras) substitute.mOrderFrom else substitute.intent.extras!!.getString("orderFrom",
            substitute.mOrderFrom)
        // data is assigned unconditionally, so a missing extra sets the field to null.
        substitute.mRelodingBean = substitute.intent.getParcelableExtra("data")
    }
}
