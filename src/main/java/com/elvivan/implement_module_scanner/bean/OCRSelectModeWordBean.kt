package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * One character of the select-text mode: the character, its offset in the line (id), the block
 * (cid), its position in the list, its kind and whether it is selected.
 */
class OCRSelectModeWordBean : Serializable {
    var word: String? = null
    var id: Int = 0
    var cid: Int = 0
    var index: Int = 0
    var type: Int = TYPE_OTHER
    var isSelected: Boolean = false

    companion object {
        const val TYPE_CHINESE = 1
        const val TYPE_EN = 2
        const val TYPE_NUMBER = 3
        const val TYPE_EMPTY = 4
        const val TYPE_OTHER = 5
    }
}
