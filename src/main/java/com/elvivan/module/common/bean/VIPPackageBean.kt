package com.elvivan.module.common.bean

import java.io.Serializable

class VIPPackageBean : Serializable {
    var is_check: Int = 0
    var grade: Int = 0
    var tag: String? = null
    var keywords: String? = null
    var name: String? = null
    var extended_text: String? = null
    var display_text: String? = null
    var description: String? = null
    var original_price: String? = null
    var salesprice: String? = null
}
