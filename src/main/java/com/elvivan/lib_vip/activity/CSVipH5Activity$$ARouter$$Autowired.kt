/*
 * Copies the "webUrl" and "memberId" string extras from the launching intent into the matching
 * CSVipH5Activity fields when ARouter injects the activity.
 */
package com.elvivan.lib_vip.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSVipH5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CSVipH5Activity
        // The field's current value is the default, so a missing bundle or key leaves the field
        // unchanged.
        substitute.mWebView = substitute.intent.extras?.getString(
            "webUrl", substitute.mWebView
        )?:substitute.mWebView
        substitute.mMemberId = substitute.intent.extras?.getString(
            "memberId", substitute.mMemberId
        )?:substitute.mMemberId
    }
}
