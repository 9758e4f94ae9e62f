package com.elvivan.lib_login.bean

import java.io.Serializable

/**
 * The signed-in user as the account service returns it: ids, names, membership and the linked
 * accounts (wx, device, ...).
 */
class UserInfoBean : Serializable {
    var id: Long = 0
    var tenantCode: String? = null
    var productId: String? = null
    var applicationId: String? = null
    var userName: String? = null
    var nickName: String? = null
    var mobile: String? = null
    var avatar: String? = null
    var memberWeight: Int = 0
    var memberId: String? = null
    var memberFlag: Boolean = false
    var lifelongFlag: Boolean = false
    var channel: String? = null
    var createDate: String? = null
    var startDate: String? = null
    var accountList: List<AccountInfoBean>? = null
}
