package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class OCRSelectModeWordBean : Serializable {
    var cid: String? = null
    var id: Int = 0
    var isSelected: Boolean = false
    var index: String? = null
    var word: String? = null
    var type: Int = 0
}
