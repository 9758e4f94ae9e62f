package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ClothesBean : Serializable {
    var materialUrl: String? = null
    var x: String? = null
    var y: String? = null
    var name: String? = null
    var coverImage: String? = null
}
