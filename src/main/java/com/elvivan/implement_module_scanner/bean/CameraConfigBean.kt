package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class CameraConfigBean : Serializable {
    /** Pages start with the auto-enhance filter. */
    var auto_pic_enhancement: Boolean = false
}
