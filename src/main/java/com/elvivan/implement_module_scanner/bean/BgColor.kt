/*
 * Serializable background colour entry; all three string fields default to null.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class BgColor : Serializable {
    var materialUrl: String? = null
    var coverImage: String? = null
    var multipleMaterialUrl: String? = null
}
