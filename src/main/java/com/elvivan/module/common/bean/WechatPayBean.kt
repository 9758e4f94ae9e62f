package com.elvivan.module.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * WeChat Pay request parameters as the order service returns them.
 */
class WechatPayBean : Serializable {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    @SerializedName("package")
    var wxPackage: String? = null
}
