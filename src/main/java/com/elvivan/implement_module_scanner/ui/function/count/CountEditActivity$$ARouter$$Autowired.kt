/*
 * Copies the count edit screen's launch extras into its fields: the image path and title strings
 * and two CountResult lists; each absent extra sets its field to null, overwriting any earlier
 * value.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.bean.CountResult

/**
 * 由ARouter插件自动生成
 */
class `CountEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CountEditActivity
        // getStringExtra gives null for a missing key, so mImagePath and mTitle must be handled as
        // nullable.
        substitute.mImagePath = substitute.intent.getStringExtra("imagePath")
        substitute.mTitle = substitute.intent.getStringExtra("title")
        // The lists come as serializable extras (the caller puts them with bundleOf).
        substitute.mList = substitute.intent.getSerializableExtra("list") as ArrayList<CountResult>?
        substitute.newList = substitute.intent.getSerializableExtra("newList") as ArrayList<CountResult>?
    }
}
