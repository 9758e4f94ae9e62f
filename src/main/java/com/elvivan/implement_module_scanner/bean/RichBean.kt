package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * What the rich editor page shows: its mode (2 one line per row, 1 one block per paragraph) and the text blocks.
 */
class RichBean(
    var mode: Int,
    var regions: List<RegionX>?
) : Serializable
