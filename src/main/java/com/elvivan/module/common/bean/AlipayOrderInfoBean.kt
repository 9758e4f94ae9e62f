package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * An Alipay order: the signed order string to hand to the Alipay SDK.
 */
class AlipayOrderInfoBean : Serializable {
    var alipay: String? = null
}
