package com.elvivan.module.common.bean

import java.io.Serializable

class MemberUpgradePopupBean : Serializable {
    var upgrade_img: String? = null
    var coupon: String? = null
    var wxpay: String? = null
    var alipay: String? = null
    var id: Int = 0
}
