package com.elvivan.module.bean

import java.io.Serializable

/**
 * A countable object kind of the smart count camera, with three example pictures (false = the
 * photo, true = the counted result) and the count shown on each.
 */
class Material : Serializable {
    var id: String? = null
    var name: String? = null
    var falseImage1: String? = null
    var falseImage2: String? = null
    var falseImage3: String? = null
    var trueImage1: String? = null
    var trueImage2: String? = null
    var trueImage3: String? = null
    var falseImage1Count: String? = null
    var falseImage2Count: String? = null
    var falseImage3Count: String? = null
    /** The counting model the server counts this kind with, and the page a tool entry opens. */
    var modelType: String? = null
    var routePath: String? = null
}
