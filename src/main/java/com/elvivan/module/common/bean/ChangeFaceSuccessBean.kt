package com.elvivan.module.common.bean

import java.io.Serializable

class ChangeFaceSuccessBean : Serializable {
    /** The made video; empty while the task is still running. */
    var video: String? = null
}
