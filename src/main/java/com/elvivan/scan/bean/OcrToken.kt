package com.elvivan.scan.bean

import java.io.Serializable

class OcrToken : Serializable {
    var access_token: String? = null
    var words_result: String? = null
}
