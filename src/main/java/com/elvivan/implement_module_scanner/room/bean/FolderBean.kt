/*
 * Serializable holder: updateTime starts at 0; files, title and funId start null.
 */
package com.elvivan.implement_module_scanner.room.bean

import java.io.Serializable

class FolderBean : Serializable {
    var updateTime: Long = 0
    var files: String? = null
    var title: String? = null
    var funId: String? = null
}
