package com.elvivan.module.bean

import java.io.Serializable

class GaoQingResultBean : Serializable {
    var result: String? = null
    var imageType: String? = null
}
