package com.elvivan.module.common.bean

import java.io.Serializable

class MultipleChangeFaceBean : Serializable {
    var image: String? = null
    var faceImageFile: String? = null
    var isChecked: Boolean = false
}
