package com.elvivan.module.bean

import java.io.Serializable

class GuidePageBean : Serializable {
    var cover: String? = null
    var file: String? = null
    var isLastPage: Boolean = false
    var index: String? = null
}
