package com.elvivan.lib_vip.bean

import java.io.Serializable

class IntegeralBean : Serializable {
    var goodsList: String? = null
    var availableNum: String? = null
}
