package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * The files a WeChat mini program handed over.
 */
class WxFilesBean : Serializable {
    var data: List<Data> = emptyList()
}
