/*
 * Fills a PicsCropActivity target from its launching intent: imagePaths as a serializable string
 * list, plus folderId and mFunctionId. For the last two, the activity's current field values act
 * as defaults, so a missing extra leaves -1 or the default function type.
 */
package com.elvivan.implement_module_scanner.ui.function.crop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 由ARouter插件自动生成
 */
class `PicsCropActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other type.
        val substitute = target as PicsCropActivity
        substitute.mImagePaths = substitute.intent.getSerializableExtra("imagePaths")
                as ArrayList<String>?
        substitute.passfolderId = substitute.intent.getLongExtra("folderId", substitute.passfolderId)
        substitute.functionId = substitute.intent.getIntExtra("mFunctionId", substitute.functionId)
    }
}
