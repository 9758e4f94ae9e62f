/*
 * Fills VipCenterActivity's mBean from its launch intent: inject casts the target to that activity
 * and reads the Parcelable extra stored under the key "data".
 */
package com.elvivan.implement_module_scanner.ui.vipcenter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.lib_common_new.bean.ReloadingBean

class `VipCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(
                SerializationService::class.java
            )
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = target as VipCenterActivity
        substitute.mBean = substitute.intent.getParcelableExtra<ReloadingBean?>("data")
    }
}
