package login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The side of a login helper (one-key login) that its presenter reports to. */
interface LoginView {
    fun onInit() {}

    fun onPageShow() {}

    fun onDetach() {}

    fun getLoginType(): Int = 0

    fun bindLifecycleOwner(): LifecycleOwner

    fun getMyActivity(): Activity

    fun getMyContext(): Context

    fun onLoginSuccess()

    fun onLoginCancel() = onLoginFailed()

    /** WeChat helper's name for a failed or cancelled login. */
    fun onLoginFailed() {}

    fun onCodeSent() {}

    fun onCodeError() {}

    fun showLoading() = showLoading("")

    fun showLoading(msg: String)

    fun showLoading(msg: String, cancelAble: Boolean)

    fun hideLoading()

    fun showFailed(message: String)

    fun showSuccess(message: String)
}
