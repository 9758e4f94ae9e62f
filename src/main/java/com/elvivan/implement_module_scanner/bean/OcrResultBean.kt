package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class OcrResultBean : Serializable {
    var region: String? = null
    var isSelected: Boolean = false
    var word: String? = null
    var cid: String? = null
    var id: Int = 0
}
