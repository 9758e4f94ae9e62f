package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class PageFatherBean : Serializable {
    var datas: String? = null
    var indexBean: String? = null
}
