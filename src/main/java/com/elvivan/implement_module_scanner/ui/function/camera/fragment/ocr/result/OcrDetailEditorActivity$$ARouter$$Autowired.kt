/*
 * Fills an OcrDetailEditorActivity's bean and path fields from its launching intent when ARouter
 * injects it. The "bean" extra is read as a Serializable and cast to a nullable OcrResultBean. The
 * path keeps its current value when there are no extras or no "path" entry.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.OcrResultBean

class `OcrDetailEditorActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as OcrDetailEditorActivity
        target.mOcrResultBean = target.intent.getSerializableExtra("bean") as OcrResultBean?
        target.mPath = target.intent.extras?.getString("path", target.mPath) ?: target.mPath
    }
}
