package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class FaceBean : Serializable {
    var faceCount: Int = 0
    var landmarks: String? = null
}
