package com.elvivan.module.common.bean

import java.io.Serializable

class HighPriceBean : Serializable {
    var wxpay: String? = null
    var alipay: String? = null
    var id: Int = 0
}
