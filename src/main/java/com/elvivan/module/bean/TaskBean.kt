package com.elvivan.module.bean

import java.io.Serializable

class TaskBean : Serializable {
    var taskId: String? = null
    var taskStatus: String? = null
    var result: String? = null
}
