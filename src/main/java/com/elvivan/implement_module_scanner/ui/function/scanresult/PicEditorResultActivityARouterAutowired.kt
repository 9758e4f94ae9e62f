/*
 * Fills PicEditorResultActivity's fields from the Intent that launched it: the folder id, the
 * cropped page list and the function id. A missing string or int extra keeps the field's current
 * value, while the page list becomes null when "cropList" is absent.
 */
package com.elvivan.implement_module_scanner.ui.function.scanresult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_scanner.bean.PicEditCropBean

/**
 * ARouter's injector of PicEditorResultActivity's @Autowired fields (the form its processor gives, like
 * PicsCropActivity's): the crop step sends "cropList" and "mFunctionId".
 */
class `PicEditorResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if any other target is passed in.
        val substitute = target as PicEditorResultActivity
        substitute.folderId = substitute.intent.getStringExtra("folderId") ?: substitute.folderId
        @Suppress("UNCHECKED_CAST")
        substitute.picEditList = substitute.intent.getSerializableExtra("cropList") as ArrayList<PicEditCropBean>?
        substitute.functionId = substitute.intent.getIntExtra("mFunctionId", substitute.functionId)
    }
}
