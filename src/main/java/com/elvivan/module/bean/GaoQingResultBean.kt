package com.elvivan.module.bean

import java.io.Serializable

class GaoQingResultBean : Serializable {
    var result: String? = null
    var imageType: String? = null
    /** Smart-HD uses left after this one (for users without membership). */
    var remainderCount: Int = 0
    /** "first" or "last" on the first and the last free use. */
    var userCount: String? = null
}
