package com.elvivan.module.common.bean

import java.io.Serializable

class UserFaceBean : Serializable {
    var faceImage: String? = null
    var checked: String? = null
    var isChecked: Boolean = false
}
