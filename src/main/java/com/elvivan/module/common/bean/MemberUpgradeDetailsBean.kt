package com.elvivan.module.common.bean

import java.io.Serializable

class MemberUpgradeDetailsBean : Serializable {
    /** The upgrade id ordered through /index/Order/wxpayupgrade or alipayupgrade. */
    var id: Long = 0
}
