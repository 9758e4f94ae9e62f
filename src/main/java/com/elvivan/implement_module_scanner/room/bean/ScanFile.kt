/*
 * Serializable holder: height starts at 0; filterPath, unitStr and sourcePath start null.
 */
package com.elvivan.implement_module_scanner.room.bean

import java.io.Serializable

class ScanFile : Serializable {
    var filterPath: String? = null
    var unitStr: String? = null
    var height: Int = 0
    var sourcePath: String? = null
}
