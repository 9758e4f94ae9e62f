/*
 * Serializable clothes item: material, cover and name strings, plus x and y starting at 0.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ClothesBean : Serializable {
    var materialUrl: String? = null
    var x: Float = 0f
    var y: Float = 0f
    var name: String? = null
    var coverImage: String? = null
}
