/*
 * Serializable entry with name, material URL, route parameter id, content and an optional BgColor
 * list.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class IdentBean : Serializable {
    var name: String? = null
    var materialUrl: String? = null
    var routeParamId: String? = null
    var bg_color: MutableList<BgColor>? = null
    var content: String? = null
}
