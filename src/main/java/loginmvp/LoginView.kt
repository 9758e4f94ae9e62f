package loginmvp

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import mvp.BaseView

/**
 * The side of a login page or login manager that LoginPresenter reports to. Pages written for
 * the older names (onLoginCancelled = logged in, onCodeSendStart, onLoginStart, onLoginError)
 * get them through the defaults below.
 */
interface LoginView : BaseView {
    fun bindLifecycleOwner(): LifecycleOwner = this as LifecycleOwner

    fun getMyActivity(): Activity = getMyContext() as Activity

    fun getMyContext(): Context = getContext()

    /** The page type (1 login, 2 bind the phone). */
    fun getLoginType(): Int = 1

    fun onLoginStart() = showLoading("正在登录中...")

    fun onLoginSuccess() = onLoginCancelled()

    fun onLoginCancelled() {}

    fun onLoginError() = hideLoading()

    fun hideLoginPanel() {}

    fun onRegisterSuccess() = onLoginSuccess()

    fun onBindSuccess() = onLoginSuccess()

    fun onCodeSent() = onCodeSendStart()

    fun onCodeSendStart() {}

    fun onCodeVerified() {}

    fun onLogoutSuccess() {}

    fun showFailed(message: String)

    fun showSuccess(message: String)
}
