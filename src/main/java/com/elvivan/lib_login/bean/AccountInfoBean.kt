package com.elvivan.lib_login.bean

import java.io.Serializable

/**
 * One account linked to the user; accountType is e.g. "wx" or "device".
 */
class AccountInfoBean : Serializable {
    var accountType: String = ""
    var nickName: String? = null
    var headImgUrl: String? = null
}
