package com.elvivan.module.bean

import java.io.Serializable

/**
 * A category of countable objects and the objects (materials) in it.
 */
class CountBean : Serializable {
    var id: String? = null
    var name: String = ""
    var materials: List<Material>? = null
}
