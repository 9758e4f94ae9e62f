package com.elvivan.module.bean

import java.io.Serializable

/** One answer of object recognition: what the object is, about it, its picture, and how sure (0..1). */
class IdentifyResult : Serializable {
    var name: String? = null
    var des: String? = null
    var image: String? = null
    var score: Double = 0.0
}
