package com.elvivan.module.bean

import java.io.Serializable

class CouponGuideBean : Serializable {
    var guide_info: String? = null
    var countdown: Int = 0
}
