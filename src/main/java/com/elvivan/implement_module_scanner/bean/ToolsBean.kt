package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/** One category of the tool tab: its title and its tools. */
class ToolsBean : Serializable {
    var title: String? = null
    var list: List<ToolCommonBean>? = null
}
