package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * What the rich editor page shows: its mode (1 lines, 2 paragraphs) and the text blocks.
 */
class RichBean(
    var mode: Int,
    var regions: List<RegionX>?
) : Serializable
