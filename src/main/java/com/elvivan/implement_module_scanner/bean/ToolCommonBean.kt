package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ToolCommonBean : Serializable {
    var routePath: String? = null
    var routeParamId: String? = null
}
