package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A created face-swap task, handed on to the making screen.
 */
class ChangeFaceTaskBean : Serializable {
    /** Id of the task, polled by the making screen (`/index/face/queryFaceTask` task_id). */
    var task_id: Long = 0
}
