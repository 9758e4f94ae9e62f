package com.elvivan.module.common.bean

import java.io.Serializable

class AlipayOrderInfoBean : Serializable {
    var alipay: String? = null
    var wxpay: String? = null
    var id: Int = 0
}
