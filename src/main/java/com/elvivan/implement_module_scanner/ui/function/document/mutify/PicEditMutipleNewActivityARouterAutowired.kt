package com.elvivan.implement_module_scanner.ui.function.document.mutify

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.implement_module_scanner.bean.PicEditCropBean

/**
 * ARouter's injector of PicEditMutipleNewActivity's @Autowired fields (the form its processor gives, like
 * SimpleCameraExActivity's); a field keeps its value when its extra is absent.
 */
class `PicEditMutipleNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as PicEditMutipleNewActivity
        val extras = substitute.intent.extras ?: return
        @Suppress("UNCHECKED_CAST")
        substitute.mImagePaths = extras.get("imagePaths") as ArrayList<String>? ?: substitute.mImagePaths
        @Suppress("UNCHECKED_CAST")
        substitute.mSourceDatas = extras.get("data") as ArrayList<PicEditCropBean>? ?: substitute.mSourceDatas
        @Suppress("UNCHECKED_CAST")
        substitute.addPaths = extras.get("addPaths") as ArrayList<String>? ?: substitute.addPaths
        substitute.mIndex = extras.getInt("index", substitute.mIndex)
        substitute.functionId = extras.getInt("mFunctionId", substitute.functionId)
    }
}
