/*
 * A selectable entry with a cover image and a name; isSelect starts false.
 */
package com.elvivan.module.bean

import java.io.Serializable

class IdentifyBean : Serializable {
    var coverImage: String? = null
    var name: String? = null
    var isSelect: Boolean = false
}
