/*
 * Each login route checks its input where it has any, tells the view it started, then posts a form
 * carrying the device code, tied to the view's lifecycle. A successful answer goes through
 * loggedIn, which stores the account in AppPrefs and then reports onBindSuccess or onLoginSuccess.
 * An error goes through failed. Most public methods are aliases that only choose the bind flag and
 * then call smsLogin or oneClick, so phone logins and token logins each reach a single endpoint.
 * logout and refresh only change the stored account.
 */
package loginmvp

import android.app.Activity
import app.login.LoginInfo
import app.login.WechatLogin
import callback.LoginCallback
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.rxjava.rxlife.life
import me.charity.core.net.errorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import javax.inject.Inject

/**
 * Login presenter of the login pages and managers: SMS code, code login (or phone binding),
 * one-key login with the carrier token, tourist login and WeChat login. The account the server
 * answers with becomes the program's login (AppPrefs).
 */
class LoginPresenter<V : LoginView> @Inject constructor() : BasePresenter<V>() {
    private var activity: Activity? = null

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    fun sendCode(phone: String?, type: Int = 1) {
        // A missing number stops here: showFailed is returned as the Unit result, so no loading is
        // shown and nothing is posted.
        if (phone.isNullOrEmpty()) return view.showFailed("请输入手机号")
        view.showLoading("请稍后")
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$phone")
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Loading is hidden on both outcomes, so the view never stays busy after the
                // answer.
                view.hideLoading()
                view.onCodeSent()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg)
            })
    }

    /**
     * Both aliases only send a code; checkAccount does not look the account up first.
     */
    fun requestCode(phone: String?, type: Int = 1, checkAccount: Boolean = true) = sendCode(phone, type)

    fun checkAccount(phone: String?) = sendCode(phone)

    fun codeLogin(phone: String?, code: String?) = smsLogin(phone, code, false)

    /**
     * The password is sent as the code field of the same SMS login request.
     */
    fun login(phone: String?, password: String?, mode: String? = null) = smsLogin(phone, password, false)

    /**
     * A given code wins; without one the password is sent in its place.
     */
    fun register(phone: String?, password: String?, code: String? = null) = smsLogin(phone, code ?: password, false)

    fun bindPhoneByCode(phone: String?, code: String?) = smsLogin(phone, code, true)

    fun bindAccount(phone: String?, password: String?, mode: String? = null) = smsLogin(phone, password, true)

    /** The code was checked on the server when it logs in; this only confirms one was entered. */
    fun verifyCode(mobile: String?, type: Int = 1) {
        if (mobile.isNullOrEmpty()) view.showFailed("请输入手机号") else view.onCodeVerified()
    }

    /**
     * Phone is checked before code, so with both empty only the phone message shows; bind decides
     * which success the view hears.
     */
    private fun smsLogin(phone: String?, code: String?, bind: Boolean) {
        if (phone.isNullOrEmpty()) return view.showFailed("请输入手机号")
        if (code.isNullOrEmpty()) return view.showFailed("请输入验证码")
        view.onLoginStart()
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$phone")
            .add("code", code)
            .add("tourist_device", AppPrefs.deviceCode)
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ loggedIn(it, bind) }, { failed(it) })
    }

    fun oneKeyLogin(token: String, type: Int) = oneClick(token, type, false)

    fun bindPhoneByOneKey(token: String, type: Int) = oneClick(token, type, true)

    /**
     * mode must be numeric: "3" gives type 3, while null or "abc" fall back to 2; a null code
     * becomes an empty token.
     */
    fun quickLogin(code: String?, mode: String? = null) = oneClick(code.orEmpty(), mode?.toIntOrNull() ?: 2, false)

    private fun oneClick(token: String, type: Int, bind: Boolean) {
        view.onLoginStart()
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("type", type)
            .add("bind", if (bind) 1 else 0)
            .add("tourist_device", AppPrefs.deviceCode)
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ loggedIn(it, bind) }, { failed(it) })
    }

    /**
     * The request carries only the device code to identify the tourist account.
     */
    fun touristLogin() {
        view.onLoginStart()
        RxHttp.postForm("/index/login/touristlogin")
            .add("tourist_device", AppPrefs.deviceCode)
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ loggedIn(it, false) }, { failed(it) })
    }

    /** WeChat auth, then the server login with its code; without WeChat it fails at once. */
    fun wechatLogin(activity: Activity) {
        WechatLogin.login(activity, LoginInfo(), object : LoginCallback {
            override fun onSuccess(result: String?) {
                view.onLoginStart()
                RxHttp.postForm("/index/login/wxLogin")
                    .add("code", result)
                    .add("tourist_device", AppPrefs.deviceCode)
                    .toObservableResponse<UserInfoBean>()
                    .life(view.bindLifecycleOwner())
                    .subscribe({ loggedIn(it, false) }, { failed(it) })
            }

            // Cancelling the WeChat auth only hides any loading; no failure is reported to the
            // view.
            override fun onCancel() = view.hideLoading()

            override fun onFailed(code: Int, msg: String?) {
                view.showFailed(msg ?: "微信登录失败")
                view.onLoginError()
            }
        })
    }

    /**
     * Local only: no request is sent, and the stored account is cleared before the view is told.
     */
    fun logout() {
        AppPrefs.applyUserInfo(false, null)
        view.onLogoutSuccess()
    }

    /**
     * Success updates the stored account without telling the view; only errors surface.
     */
    fun refresh() {
        RxHttp.get("/index/member/getMember")
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ AppPrefs.applyUserInfo(true, it) }, { view.showFailed(it.errorMsg) })
    }

    private fun loggedIn(user: UserInfoBean, bind: Boolean) {
        // The account is stored first, so the view's success handler already reads the new login.
        AppPrefs.applyUserInfo(true, user)
        view.hideLoading()
        if (bind) view.onBindSuccess() else view.onLoginSuccess()
    }

    private fun failed(e: Throwable) {
        view.showFailed(e.errorMsg)
        view.onLoginError()
    }
}
