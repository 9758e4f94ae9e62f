package com.elvivan.module.bean

import java.io.Serializable

/**
 * The state of a to-Word conversion task ("makeSuccess", "makeFailed", ...) and, when done, the
 * encoded Word file.
 */
class WorldResult : Serializable {
    var taskStatus: String? = null
    var result: String? = null
}
