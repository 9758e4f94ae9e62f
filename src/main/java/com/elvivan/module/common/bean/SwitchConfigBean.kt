package com.elvivan.module.common.bean

import java.io.Serializable

class SwitchConfigBean : Serializable {
    var advert: String? = null
    var login_method: String? = null
    var openscreen: String? = null
    var hotstart: String? = null
    var duration: Long = 0
    var is_recordingscreen: String? = null
    var recording_screen: String? = null
    var watermark: String? = null
    var picture_security: String? = null
    var retry_count: String? = null
    var wxpay: String? = null
    var alipay: String? = null
    var id: Int = 0
}
