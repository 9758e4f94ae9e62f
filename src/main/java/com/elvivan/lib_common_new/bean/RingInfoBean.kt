package com.elvivan.lib_common_new.bean

import java.io.Serializable

class RingInfoBean : Serializable {
    var bizType: String? = null
    var code: Int = 0
    var orderNo: String? = null
    var goodsType: String? = null
    var id: Int = 0
    var belong: String? = null
    var subscribeUrl: String? = null
    var noAuthFlag: Int = 0
}
