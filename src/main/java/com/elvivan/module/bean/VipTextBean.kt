package com.elvivan.module.bean

import java.io.Serializable

/**
 * One segment of a package's price text.
 */
class VipTextBean : Serializable {
    var text: String? = null
}
