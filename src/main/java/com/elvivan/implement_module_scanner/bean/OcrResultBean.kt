package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * A recognition result: the recognised areas (the first one holds the text blocks).
 */
class OcrResultBean : Serializable {
    var region: List<Region>? = null
}
