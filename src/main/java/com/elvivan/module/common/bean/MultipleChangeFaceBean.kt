package com.elvivan.module.common.bean

import java.io.File
import java.io.Serializable

/**
 * One face of a multi-face template: the template face's id and picture, the user's face chosen
 * for it and whether it is the selected slot.
 */
class MultipleChangeFaceBean : Serializable {
    var id: String? = null
    var image: String? = null
    @Transient // picked on the device, never in the server's JSON (Gson cannot reflect into java.io.File)
    var faceImageFile: File? = null
    var isChecked: Boolean = false
}
