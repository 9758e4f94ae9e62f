package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * A recognised area and its text blocks.
 */
class Region : Serializable {
    var regions: List<RegionX>? = null
}
