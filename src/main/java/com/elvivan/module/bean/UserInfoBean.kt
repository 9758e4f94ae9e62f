package com.elvivan.module.bean

import java.io.Serializable

/**
 * The signed-in user as the mine page shows it: name or mobile, membership (lifelong or until
 * expireDate).
 */
class UserInfoBean : Serializable {
    var nickName: String? = null
    var mobile: String? = null
    var memberFlag: Boolean = false
    var lifelongFlag: Boolean = false
    var expireDate: String? = null
}
