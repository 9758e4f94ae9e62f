/*
 * Serializable paragraph text, with a selection flag that starts false.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ParghBean : Serializable {
    var content: String? = null
    var isSelect: Boolean = false
}
