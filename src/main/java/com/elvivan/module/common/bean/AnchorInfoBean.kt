package com.elvivan.module.common.bean

import java.io.Serializable

class AnchorInfoBean : Serializable {
    var dataText: String? = null
    var anchor: String? = null
    var length: String? = null
}
