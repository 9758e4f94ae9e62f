package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * A text block (paragraph) and its lines.
 */
class RegionX : Serializable {
    var lines: List<Line>? = null

    /**
     * One text line: its words, its box as eight comma-separated numbers (the four corners
     * clockwise from left-top) and whether the user picked it (1) on the picture.
     */
    class Line : Serializable {
        var words: String? = null
        var boundingBox: String? = null
        var isSelect: Int = 0
    }
}
