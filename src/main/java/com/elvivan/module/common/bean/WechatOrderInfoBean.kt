package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A WeChat Pay order: the parameters to hand to the WeChat SDK.
 */
class WechatOrderInfoBean : Serializable {
    var wxpay: WechatPayBean? = null
}
