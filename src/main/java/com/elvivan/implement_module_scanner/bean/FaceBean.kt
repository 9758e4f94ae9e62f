package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * Face detection result: how many faces were found and the landmarks of the face as a flat
 * x, y list (point i at 2i, 2i+1).
 */
class FaceBean : Serializable {
    var faceCount: Int = 0
    var landmarks: List<Float> = emptyList()
}
