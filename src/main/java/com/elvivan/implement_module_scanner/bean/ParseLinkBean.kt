package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class ParseLinkBean : Serializable {
    var pics: List<String>? = null
    var url: String? = null
    var cover: String? = null
    var title: String? = null
    /** The post's sound track (link to text turns it into text). */
    var music: String = ""
}
