package com.elvivan.lib_vip.bean

import java.io.Serializable

class GoodsMemberBean : Serializable {
    var memberId: String? = null
    var memberName: String? = null
    var goodsList: String? = null
}
