/*
 * Holds one handwriting image as a string, null until it is set.
 */
package com.elvivan.module.bean

import java.io.Serializable

class HandWriteBean : Serializable {
    var image: String? = null
}
