package com.elvivan.module.bean

import java.io.Serializable

/**
 * A created conversion task: the id to query it by.
 */
class TaskBean : Serializable {
    var taskId: String? = null
}
