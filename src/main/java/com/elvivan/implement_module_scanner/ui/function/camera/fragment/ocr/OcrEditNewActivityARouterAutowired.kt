package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.CameraConfigBean

/**
 * ARouter's injector of OcrEditNewActivity's @Autowired fields (what the annotation processor
 * writes); a field keeps its value when its extra is absent.
 */
class `OcrEditNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OcrEditNewActivity
        val extras = substitute.intent.extras ?: return
        @Suppress("UNCHECKED_CAST")
        substitute.mImagePaths = extras.get("imagePaths") as ArrayList<String>? ?: substitute.mImagePaths
        substitute.mCameraConfigBean = extras.getSerializable("config") as CameraConfigBean? ?: substitute.mCameraConfigBean
    }
}
