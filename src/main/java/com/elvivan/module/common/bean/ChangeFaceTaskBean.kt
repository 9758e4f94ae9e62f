package com.elvivan.module.common.bean

import java.io.Serializable

class ChangeFaceTaskBean : Serializable {
    var recall_member: String? = null
    var share_member: String? = null
    var isNormalVIP: Boolean = false
}
