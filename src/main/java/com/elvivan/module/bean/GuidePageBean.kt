package com.elvivan.module.bean

import java.io.Serializable

/**
 * One guide page: its video (file) with a cover, the title picture, its position and whether it
 * is the last page.
 */
class GuidePageBean : Serializable {
    var cover: String? = null
    var file: String? = null
    var show_image: String? = null
    var index: Int = 0
    var isLastPage: Boolean = false
}
