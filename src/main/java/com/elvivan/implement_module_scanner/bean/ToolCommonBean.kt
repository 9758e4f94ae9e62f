/*
 * One serializable tool entry: title, cover image, route path and route parameter id, all
 * nullable.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ToolCommonBean : Serializable {
    var title: String? = null
    var coverImage: String? = null
    var routePath: String? = null
    var routeParamId: String? = null
}
