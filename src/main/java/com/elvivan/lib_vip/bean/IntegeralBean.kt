package com.elvivan.lib_vip.bean

import java.io.Serializable

/**
 * Integral (credits) packages for sale and how many uses are left.
 */
class IntegeralBean : Serializable {
    var goodsList: List<IntegeralListBean>? = null
    var availableNum: Int = 0
}
