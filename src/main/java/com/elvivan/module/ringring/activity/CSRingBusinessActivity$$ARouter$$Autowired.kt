/*
 * Copies intent extras into the activity's three injectable fields when the router injects it. The
 * current value of each field is the fallback, so a missing extra leaves that field as it was.
 */
package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSRingBusinessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter
            .getInstance()
            .navigation(SerializationService::class.java)

        // The cast throws a ClassCastException if inject is given any object other than this
        // activity.
        val target = `object` as CSRingBusinessActivity

        // A null extras bundle or a missing key gives null here, and the elvis falls back to the
        // field's current value.
        target.mPopImageUrl =
            target.intent.extras?.getString("popImageUrl", target.mPopImageUrl)
                ?: target.mPopImageUrl
        target.mGoodsId =
            target.intent.extras?.getString("goods_id", target.mGoodsId)
                ?: target.mGoodsId
        // The boolean is read from the intent directly; with no extra, the field's current value
        // is the default.
        target.mIsHaveAdv =
            target.intent.getBooleanExtra("isLoadJiLiAd", target.mIsHaveAdv)
    }
}
