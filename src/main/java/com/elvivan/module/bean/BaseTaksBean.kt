package com.elvivan.module.bean

import java.io.Serializable

class BaseTaksBean : Serializable {
    var result: String? = null
    var data: String? = null
}
