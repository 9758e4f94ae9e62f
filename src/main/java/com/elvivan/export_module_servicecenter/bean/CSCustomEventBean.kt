package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

class CSCustomEventBean : Serializable {
    var eventName: String? = null
    var amount: String? = null
    var payType: String? = null
    var eventSource: String? = null
    var extendAttribute1: String? = null
    var extendAttribute2: String? = null
}
