package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills BaseLoginActivity's routed extras: page type, whether back may leave, whether the login event is posted. */
class `BaseLoginActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val target = `object` as BaseLoginActivity<*>
        val intent = target.intent
        // A missing extra keeps the field's current value.
        target.mType = intent.getIntExtra("type", target.mType)
        target.mCanBack = intent.getBooleanExtra("canBack", target.mCanBack)
        target.mSendEventBus = intent.getBooleanExtra("sendEventBus", target.mSendEventBus)
    }
}
