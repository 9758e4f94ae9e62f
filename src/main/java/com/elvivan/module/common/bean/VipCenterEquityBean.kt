package com.elvivan.module.common.bean

import java.io.Serializable

class VipCenterEquityBean : Serializable {
    var name: String? = null
    var description: String? = null
    var jobName: String? = null
    var imageRes: String? = null
}
