package com.elvivan.lib_common_new.bean

import java.io.Serializable

class SubscribeInfo : Serializable {
    var userRingStatus: String? = null
    var ringUnsubscribeUrl: String? = null
    var goodsType: String? = null
}
