package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * The recognised pages of one session and which page is shown.
 */
class PageFatherBean : Serializable {
    var datas: MutableList<PageNewBean>? = null
    var indexBean: IndexBean? = null

    class IndexBean : Serializable {
        var index: Int = 0
    }
}
