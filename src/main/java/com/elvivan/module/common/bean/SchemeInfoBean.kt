package com.elvivan.module.common.bean

import java.io.Serializable

class SchemeInfoBean : Serializable {
    var putExtras: String? = null
    var serializableExtra: String? = null
    var stringExtra: String? = null
    var intExtra: String? = null
    var mSchemeInfoBean: String? = null
    var intent: String? = null
}
