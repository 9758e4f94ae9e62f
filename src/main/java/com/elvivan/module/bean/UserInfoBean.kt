package com.elvivan.module.bean

import java.io.Serializable

class UserInfoBean : Serializable {
    var nickName: String? = null
    var mobile: String? = null
    var lifelongFlag: String? = null
    var memberFlag: String? = null
    var expireDate: String? = null
}
