/*
 * Starts a WeChat authorization request and reports the outcome to one stored LoginCallback. login
 * saves the callback and sends a SendAuth request. It exits early through dispatchResult if the
 * app id is missing or WeChat is not installed. dispatchResult maps the code to success, cancel or
 * failure, then clears the callback.
 */
package app.login

import android.app.Activity
import app.wechat.error.WxErrorMessages
import callback.LoginCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import me.charity.wx.util.WxApiManager
import thirdparty.LoginLauncher

object WechatLogin : LoginLauncher<LoginInfo> {

    private var pendingCallback: LoginCallback? = null

    fun dispatchResult(authCode: String, errorCode: Int, errorMsg: String?) {
        // With no pending callback the result is dropped, so a second dispatch is ignored.
        val callback = pendingCallback ?: return
        when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess(authCode)
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
            else -> callback.onFailed(errorCode, errorMsg)
        }
        pendingCallback = null
    }

    override fun login(activity: Activity, loginInfo: LoginInfo, loginCallback: LoginCallback) {
        // The callback is stored before validation so early errors reach it, and it replaces any
        // unanswered one.
        pendingCallback = loginCallback

        if (loginInfo.appId.isNullOrEmpty()) {
            dispatchResult("", 1003, WxErrorMessages.getMessage(1003))
            return
        }

        val wxApiManager = WxApiManager
        wxApiManager.initialize(activity.application, loginInfo.appId!!)
        if (!wxApiManager.api().isWXAppInstalled) {
            dispatchResult("", 1000, WxErrorMessages.getMessage(1000))
            return
        }

        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_fth"
        }
        wxApiManager.api().sendReq(request)
    }
}
