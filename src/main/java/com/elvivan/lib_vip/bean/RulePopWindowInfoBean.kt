package com.elvivan.lib_vip.bean

import java.io.Serializable

class RulePopWindowInfoBean : Serializable {
    var realPrice: String? = null
    var duration: Long = 0
    var showTimeUnit: String? = null
    var frontText: String? = null
    var payType: String? = null
    var id: Int = 0
    var is_check: Int = 0
    var type: String? = null
}
