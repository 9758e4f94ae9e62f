package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A special's title and cover.
 */
class SpecialInfoBean : Serializable {
    var name: String? = null
    var cover: String? = null
}
