package com.elvivan.module.common.bean

import java.io.Serializable

class CountNumBean : Serializable {
    var isSelect: Boolean = false
    var image: String? = null
}
