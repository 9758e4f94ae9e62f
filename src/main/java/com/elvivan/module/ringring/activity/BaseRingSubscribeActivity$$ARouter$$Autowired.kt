/*
 * ARouter calls inject with the ring subscribe activity to copy its intent extras into its fields.
 * Each typed Bundle getter takes the field's current value as its default, so a missing key leaves
 * the field unchanged.
 */
package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean

/** Fills the ring subscribe page's @Autowired fields from its intent; a missing extra keeps the field. */
class `BaseRingSubscribeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        // Any other object type makes this cast throw ClassCastException.
        val target = `object` as BaseRingSubscribeActivity<*>
        // Without extras the method returns before touching any field.
        val extras = target.intent.extras ?: return
        target.mType = extras.getInt("type", target.mType)
        target.mUnSubscribeUrl = extras.getString("unSubscribe_Url", target.mUnSubscribeUrl)
        target.mSilenceFlag = extras.getInt("silenceFlag", target.mSilenceFlag)
        target.mNoAuthCodeFlag = extras.getInt("noAuthCodeFlag", target.mNoAuthCodeFlag)
        target.mFunctionId = extras.getLong("functionId", target.mFunctionId)
        target.mFunction = extras.getString("function", target.mFunction)
        target.mFunctionPage = extras.getString("functionPage", target.mFunctionPage)
        target.mOrderFrom = extras.getString("orderFrom", target.mOrderFrom)
        target.mGoodsType = extras.getInt("goodsType", target.mGoodsType)
        target.mRouterPath = extras.getString("routerPath", target.mRouterPath)
        // getParcelable takes no default, so the elvis operator keeps the existing event when the
        // extra is absent.
        target.mEventBean = extras.getParcelable("cs_event_data") ?: target.mEventBean
    }
}
