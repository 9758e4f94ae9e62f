/*
 * Copies the launch intent's extras into fields of DocumentSingleDetailActivity when inject is
 * called on that activity. For each string and int field, the value the field already holds stays
 * in place when the extra is missing. The list field is different: it becomes null when "data" is
 * absent.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DocumentSingleDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if the target is not a DocumentSingleDetailActivity.
        target as DocumentSingleDetailActivity
        // This is an unchecked cast of the serialized extra, and it gives null when the "data" key
        // is missing.
        target.dataArr = target.intent.getSerializableExtra("data") as ArrayList<com.elvivan.module.bean.arealm.RealmFileBean>?
        target.mCurrentPos = target.intent.getIntExtra("pos", target.mCurrentPos)
        // The extras bundle can be null, so the current value is kept in that case, and
        // Bundle.getString also falls back to it when the key is absent.
        target.currentId = if (target.intent.extras == null) target.currentId
        else target.intent.extras!!.getString("currentId", target.currentId)
        target.title = if (target.intent.extras == null) target.title
        else target.intent.extras!!.getString("title", target.title)
        target.titleCopy = if (target.intent.extras == null) target.titleCopy
        else target.intent.extras!!.getString("titleCopy", target.titleCopy)
        target.cardType = target.intent.getIntExtra("cardType", target.cardType)
    }
}
