package com.elvivan.module.common.bean

import java.io.Serializable

class AddPrivacyBean : Serializable {
    var image: String? = null
    var gh_id: String? = null
    var path: String? = null
    var wxpay: String? = null
    var alipay: String? = null
    var id: Int = 0
}
