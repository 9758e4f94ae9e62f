package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ChangePageBean : Serializable {
    var file_chang_type: Int = 0
    var progress: String? = null
    var showProgress: String? = null
    var title: String? = null
    var fileName: String? = null
    var url: String? = null
}
