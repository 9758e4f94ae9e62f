/*
 * Login parameters whose authCode WechatLogin.login requires to be non-empty.
 */
package wechat.login

import login.LoginParams

class LoginInfo : LoginParams {

    var authCode: String? = null
}
