package login

import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.rxjava.rxlife.life
import me.charity.core.net.errorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/** Signs in with the carrier's one-key login token and keeps the account the server answers with. */
class LoginPresenter<V : LoginView> : BasePresenter<V>() {

    /** [type] is the login kind the page asks for; [bindPhone] binds the number instead of signing in. */
    fun login(token: String, type: Int, bindPhone: Boolean) {
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("type", type)
            .add("bind", if (bindPhone) 1 else 0)
            .add("tourist_device", AppPrefs.deviceCode)
            .toObservableResponse<UserInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                AppPrefs.applyUserInfo(true, it)
                view.onLoginSuccess()
            }, {
                view.showFailed(it.errorMsg)
                view.onLoginCancel()
            })
    }

    /** WeChat auth, then the server login with its code; without WeChat the view hears onLoginCancel. */
    fun wechatLogin(activity: android.app.Activity) {
        app.login.WechatLogin.login(activity, app.login.LoginInfo(), object : callback.LoginCallback {
            override fun onSuccess(result: String?) {
                RxHttp.postForm("/index/login/wxLogin")
                    .add("code", result)
                    .add("tourist_device", AppPrefs.deviceCode)
                    .toObservableResponse<UserInfoBean>()
                    .life(view.bindLifecycleOwner())
                    .subscribe({
                        AppPrefs.applyUserInfo(true, it)
                        view.onLoginSuccess()
                    }, {
                        view.showFailed(it.errorMsg)
                        view.onLoginCancel()
                    })
            }

            override fun onCancel() = view.onLoginCancel()

            override fun onFailed(code: Int, msg: String?) {
                view.showFailed(msg ?: "微信登录失败")
                view.onLoginCancel()
            }
        })
    }
}
