/*
 * Copies the "imagePath" and "foldId" intent extras into CountResultActivity's fields. Each field
 * keeps its current value when the intent has no extras or the key is missing, because getString
 * is given that value as the default.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CountResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val substitute: CountResultActivity = target as CountResultActivity
        serializationService =
            ARouter.getInstance()
                .navigation(SerializationService::class.java)
        substitute.mImagePath = if((substitute.intent.extras == null)) substitute.mImagePath else substitute.intent.extras!!.getString("imagePath", substitute.mImagePath)
        substitute.foldId = if((substitute.intent.extras == null)) substitute.foldId else substitute.intent.extras!!.getString("foldId", substitute.foldId)
    }
}
