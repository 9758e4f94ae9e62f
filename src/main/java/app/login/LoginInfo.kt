package app.login

/**
 * The WeChat app id that WechatLogin registers before it asks WeChat for an auth code.
 */
class LoginInfo : thirdparty.LoginInfo {
    var appId: String? = null
}
