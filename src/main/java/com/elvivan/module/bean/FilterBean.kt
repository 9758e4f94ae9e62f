package com.elvivan.module.bean

import java.io.Serializable

/**
 * A filter choice: icon, name and its index in the filter list (the id).
 */
class FilterBean(
    var resId: Int,
    var name: String,
    var id: Int
) : Serializable {
    var isSelected: Boolean = false
}
