/*
 * Fills a PicEditSingleActivity's fields from its launching intent when ARouter injection runs.
 * The crop bean comes from "data", folderId from "folderId" and functionId from "mFunctionId". If
 * their extras are absent, folderId and functionId keep their current values.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `PicEditSingleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be the activity; any other type throws ClassCastException.
        val substitute = target as PicEditSingleActivity

        substitute.mPicEditCropBean = substitute.intent.getParcelableExtra("data")
        substitute.folderId = substitute.intent.extras?.getString("folderId",
            substitute.folderId) ?: substitute.folderId
        substitute.functionId = substitute.intent.getIntExtra("mFunctionId", substitute.functionId)
    }
}
