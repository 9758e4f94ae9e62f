package com.elvivan.lib_vip.bean

import java.io.Serializable

/**
 * One segment of a package's price text and its font size in sp.
 */
class ShowPriceTextBean : Serializable {
    var text: String? = null
    var size: Int = 0
}
