package com.elvivan.module.bean

import java.io.Serializable

class Material : Serializable {
    var falseImage1: String? = null
    var name: String? = null
}
