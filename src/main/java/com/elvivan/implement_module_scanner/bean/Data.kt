package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * One file received from WeChat: its name, address and size.
 */
class Data : Serializable {
    var name: String = ""
    var url: String = ""
    var size: String = ""
}
