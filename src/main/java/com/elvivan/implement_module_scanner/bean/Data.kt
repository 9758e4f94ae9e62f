package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class Data : Serializable {
    var url: String? = null
    var name: String? = null
    var stringArrayListExtra: String? = null
    var size: String? = null
    var id: Int = 0
    var itemType: String? = null
    var path: String? = null
    var title: String? = null
    var folderType: String? = null
    var images: String? = null
    var isFolder: Boolean = false
}
