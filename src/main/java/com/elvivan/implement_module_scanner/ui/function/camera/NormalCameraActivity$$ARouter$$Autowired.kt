/*
 * Copies the "from" string and the serialized "bean" extra from a NormalCameraActivity's launching
 * intent into its fields when ARouter calls inject, after looking up ARouter's
 * SerializationService.
 */
package com.elvivan.implement_module_scanner.ui.function.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.IdentBean

class `NormalCameraActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NormalCameraActivity
        // With no extras or no "from" key, the field keeps its current value, "" by default.
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
        substitute.mBean = substitute.intent.getSerializableExtra("bean") as IdentBean?
    }
}
