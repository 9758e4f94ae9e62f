package com.elvivan.module.common.bean

import java.io.Serializable

class WechatPayBean : Serializable {
    var sign: String? = null
    var timestamp: String? = null
    var partnerid: String? = null
    var wxPackage: String? = null
    var appid: String? = null
    var noncestr: String? = null
    var prepayid: String? = null
}
