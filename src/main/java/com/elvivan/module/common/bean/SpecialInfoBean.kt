package com.elvivan.module.common.bean

import java.io.Serializable

class SpecialInfoBean : Serializable {
    var name: String? = null
    var cover: String? = null
}
