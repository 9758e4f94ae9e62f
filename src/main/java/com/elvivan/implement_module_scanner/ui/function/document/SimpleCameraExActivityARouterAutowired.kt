/*
 * Restores SimpleCameraExActivity's launch state (fold id, edit position, paths, crop beans,
 * function ids and origin) from the intent extras; with no extras bundle at all, every field stays
 * as it was.
 */
package com.elvivan.implement_module_scanner.ui.function.document

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.PicEditCropBean

/**
 * ARouter's injector of SimpleCameraExActivity's @Autowired fields (what the annotation processor
 * writes); a field keeps its value when its extra is absent.
 */
class `SimpleCameraExActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SimpleCameraExActivity
        val extras = substitute.intent.extras ?: return
        substitute.currentId = extras.getString("currentId", substitute.currentId)
        substitute.editPosi = extras.getInt("editPosi", substitute.editPosi)
        @Suppress("UNCHECKED_CAST")
        substitute.mImagePaths = extras.get("imagePaths") as ArrayList<String>? ?: substitute.mImagePaths
        @Suppress("UNCHECKED_CAST")
        substitute.mSourceDatas = extras.get("data") as ArrayList<PicEditCropBean>? ?: substitute.mSourceDatas
        // The key here is "mFunctionId", so callers must put the function id under that name.
        substitute.functionId = extras.getInt("mFunctionId", substitute.functionId)
        substitute.subId = extras.getInt("subId", substitute.subId)
        substitute.from = extras.getInt("from", substitute.from)
    }
}
