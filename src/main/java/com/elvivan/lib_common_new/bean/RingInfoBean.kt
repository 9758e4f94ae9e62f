package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * A ring (video ring-back) goods: its id and type, the business type, the subscribe page, the
 * order made for it, and noAuthFlag 1 when the phone needs no extra verification.
 */
class RingInfoBean : Serializable {
    var id: String = ""
    var bizType: String? = null
    var goodsType: String? = null
    var belong: String? = null
    var subscribeUrl: String? = null
    var orderNo: String? = null
    var noAuthFlag: Int = 0
    var deviceNo: String? = null
    /** 1 when a successful subscription is announced with a toast. */
    var successAlertFlag: Int = 1
}
