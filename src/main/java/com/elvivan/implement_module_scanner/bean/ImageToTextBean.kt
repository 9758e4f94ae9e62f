package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * The state of a picture-to-text task ("makeSuccess", ...) and, when done, the recognised lines.
 */
class ImageToTextBean : Serializable {
    var taskStatus: String? = null
    var wordsResult: List<WordsResult> = emptyList()

    class WordsResult : Serializable {
        var words: String? = null
    }
}
