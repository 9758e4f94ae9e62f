/*
 * Fills the bean field of CountFalseMakeResultActivity from the Serializable extra named bean on
 * its launching intent. The cast throws for any other target type. A missing extra leaves bean
 * null.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.CountNumDemoBean

class `CountFalseMakeResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CountFalseMakeResultActivity = target as CountFalseMakeResultActivity
        substitute.bean = substitute.getIntent().getSerializableExtra("bean") as CountNumDemoBean?
    }
}
