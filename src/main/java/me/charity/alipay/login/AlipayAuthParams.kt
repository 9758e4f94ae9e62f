package me.charity.alipay.login

import thirdparty.LoginInfo

/** The signed auth info string from the server; AuthTask.authV2 gets it through toString(). */
class AlipayAuthParams(private val authInfo: String) : LoginInfo {
    override fun toString(): String = authInfo
}
