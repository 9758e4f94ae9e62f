package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

class ADSenceConfigBean : Serializable {
    var status: Int = 0
    var spaceId: String? = null
}
