package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class PageNewBean : Serializable {
    var regions: String? = null
    var ocrBean: String? = null
    var paghOff: String? = null
    var textCount: Int = 0
    var cropBean: String? = null
    var imagePath: String? = null
    var write: String? = null
    var isSelected: Boolean = false
    var word: String? = null
    var cid: String? = null
    var id: Int = 0
}
