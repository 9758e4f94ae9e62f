/*
 * Starts a WeChat authorization and reports its outcome to one stored callback. login saves the
 * callback, checks the code and the API, then sends a SendAuth request. dispatchResult maps a
 * state to success, cancel or failure and then clears the callback.
 */
package wechat.login

import errors.ErrorMessages
import wxapi.WxApiHolder
import login.LoginService
import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import callback.LoginCallback

/**
 * 微信登录
 */
object WechatLogin : LoginService<LoginInfo> {

    /**
     * Holds only one pending login, so calling login again replaces an unanswered callback.
     */
    private var pendingCallback: LoginCallback? = null

    override fun login(activity: Activity, loginInfo: LoginInfo, callback: LoginCallback) {
        pendingCallback = callback
        if (loginInfo.authCode.isNullOrEmpty()) {
            // Local errors such as 1003 match neither ERR_OK nor ERR_USER_CANCEL, so they reach
            // onFailure.
            dispatchResult("", 1003, ErrorMessages.getMessage(1003))
            return
        }
        WxApiHolder.register(activity.application, loginInfo.authCode!!)
        val api = WxApiHolder.getApi() ?: run {
            dispatchResult("", 1003, ErrorMessages.getMessage(1003))
            return
        }
        if (!api.isWXAppInstalled) {
            dispatchResult("", 1000, ErrorMessages.getMessage(1000))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_fth"
        api.sendReq(req)
    }

    internal fun dispatchResult(code: String?, state: Int, message: String?) {
        val callback = pendingCallback ?: return
        when (state) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess(code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
            else -> callback.onFailure(state, message)
        }
        pendingCallback = null
    }
}
