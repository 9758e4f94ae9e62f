package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * One membership benefit shown in the VIP center: its picture, name, description and the job
 * title line.
 */
class VipCenterEquityBean : Serializable {
    var name: String? = null
    var description: String? = null
    var jobName: String? = null
    var imageRes: Int = 0
}
