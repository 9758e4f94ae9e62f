package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class PromptBookBean : Serializable {
    var content: String? = null
    /** The state of the extraction task ("makeSuccess", "makeFailed", "canceled"). */
    var taskStatus: String? = null
}
