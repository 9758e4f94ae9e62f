package com.elvivan.lib_vip.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * One integral package: its goods id, price and whether it is the selected one.
 */
class IntegeralListBean : Serializable {
    var goodsId: String? = null
    var realPrice: BigDecimal = BigDecimal.ZERO
    var isSelected: Boolean = false
}
