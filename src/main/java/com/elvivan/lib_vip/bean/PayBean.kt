package com.elvivan.lib_vip.bean

import java.io.Serializable

class PayBean : Serializable {
    var payDetail: String? = null
    var orderId: String? = null
    var sign: String? = null
    var timestamp: String? = null
    var partnerId: String? = null
    var packageVal: String? = null
    var appId: String? = null
    var nonceStr: String? = null
    var prepayId: String? = null
}
