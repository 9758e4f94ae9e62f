/*
 * Copies intent extras into BaseVIPCenterExActivity's injected fields when ARouter calls inject
 * with the activity as target. Most fields keep their current value when the extra is absent;
 * mEventBean is simply replaced.
 */
package com.elvivan.lib_vip.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean

/**
 * ARouter 为 BaseVIPCenterExActivity 注入参数
 */
class `BaseVIPCenterExActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target that is not a BaseVIPCenterExActivity makes this cast throw.
        val castTarget = target as BaseVIPCenterExActivity<*, *, *>
        castTarget.mIsCustomAnim = castTarget.intent.getBooleanExtra(
            "isCustomAnim",
            castTarget.mIsCustomAnim
        )
        castTarget.mIsStartFromGuide = castTarget.intent.getBooleanExtra(
            "isStartFromGuide",
            castTarget.mIsStartFromGuide
        )
        // orderFrom is read only when extras exist, and a missing key keeps the current value.
        castTarget.mOrderFrom = if (castTarget.intent.extras == null) castTarget.mOrderFrom else castTarget.intent.extras?.getString(
            "orderFrom",
            castTarget.mOrderFrom
        )
        castTarget.mIsInSide = castTarget.intent.getIntExtra("outApp", castTarget.mIsInSide)
        // Overwritten every time, so it becomes null when the extra is absent.
        castTarget.mEventBean = castTarget.intent.getParcelableExtra<CSCustomEventBean>(
            "cs_event_data"
        )
    }
}
