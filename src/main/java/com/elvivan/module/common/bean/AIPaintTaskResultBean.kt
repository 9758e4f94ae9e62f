package com.elvivan.module.common.bean

import java.io.Serializable

class AIPaintTaskResultBean : Serializable {
    /** The painted picture; empty while the task is still running. */
    var image: String? = null
}
