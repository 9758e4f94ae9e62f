package com.elvivan.lib_vip.bean

import java.io.Serializable

/**
 * An order made for payment: its id, how the pay app is woken (payAwakeningType "appSdk" or
 * "appScheme") with the channel's payDetail, and the WeChat parameters parsed from payDetail.
 */
class PayBean : Serializable {
    var orderId: String? = null
    var payAwakeningType: String? = null
    var payDetail: String? = null
    var sign: String? = null
    var timestamp: String? = null
    var partnerId: String? = null
    var packageVal: String? = null
    var appId: String? = null
    var nonceStr: String? = null
    var prepayId: String? = null
}
