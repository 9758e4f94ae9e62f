package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A face picture of the user's face list: the picture (a File, or a drawable id for the "add"
 * entry) and whether it is the chosen one. checked and isChecked are the same flag.
 */
class UserFaceBean : Serializable {
    var faceImage: Any? = null
    var checked: Boolean = false

    @set:JvmName("setIsChecked")
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}
