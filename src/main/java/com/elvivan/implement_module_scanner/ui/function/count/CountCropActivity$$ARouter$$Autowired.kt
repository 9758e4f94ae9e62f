/*
 * Fills CountCropActivity's image paths from its launch intent when ARouter injects it; the field
 * becomes null if the "imagePaths" extra is missing.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 由ARouter插件自动生成
 */
class `CountCropActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any target other than CountCropActivity.
        val substitute = target as CountCropActivity
        // The camera puts the shots as a serializable list (withSerializable).
        @Suppress("UNCHECKED_CAST")
        substitute.mImagePaths = substitute.intent.getSerializableExtra("imagePaths") as ArrayList<String>?
    }
}
