/*
 * Serializable task result: an int status, 0 by default, and an image path.
 */
package com.elvivan.scan.bean

import java.io.Serializable

class EffectPictureTaskResultBean : Serializable {
    var status: Int = 0
    var image_path: String? = null
}
