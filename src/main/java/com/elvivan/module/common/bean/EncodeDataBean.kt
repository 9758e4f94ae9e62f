package com.elvivan.module.common.bean

import java.io.Serializable

class EncodeDataBean : Serializable {
    var data: String? = null
    var hasprepage: String? = null
    var hasnextpage: String? = null
    var nothing: String? = null
}
