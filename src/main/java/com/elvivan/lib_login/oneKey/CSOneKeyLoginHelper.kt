/*
 * Runs a one-key phone login for an Activity that is held only through a weak reference, and acts
 * as the LoginView that a lazily created LoginPresenter reports back to. startLogin asks
 * OneKeyLoginManager for authorization, handleLoginResult reads a token from the JSON result, and
 * the presenter's login call then ends in onLoginSuccess or onLoginCancel. Each outcome hides the
 * loading view and passes true or false to the callback from setLoginCallback, so that callback
 * should be set before startLogin. Loading views and lifecycle cleanup work only when the Activity
 * is a BaseBindingActivity.
 */
package com.elvivan.lib_login.oneKey

import app.realm.ToastHelper as ToastUtils2
import login.LoginPresenter
import login.LoginView
import galbeLix.OneKeyLoginUtil
import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import java.lang.ref.WeakReference
import me.charity.core.base.activity.BaseBindingActivity
import org.json.JSONObject

class CSOneKeyLoginHelper(activity: Activity) : LoginView, DefaultLifecycleObserver {

    /**
     * Built on the first getPresenter call; onDestroy also triggers that call, so the presenter is
     * created there if login never reached it.
     */
    private val presenterLazy = lazy { LoginPresenter<LoginView>().apply { attachView(this@CSOneKeyLoginHelper) } }
    /**
     * Evaluated once, so the cast result stays fixed; it is null when the Activity is not a
     * BaseBindingActivity, and every loading call then does nothing.
     */
    private val activityLazy = lazy {
        if (activityRef!!.get()!! is BaseBindingActivity<*>) activityRef!!.get()!! as BaseBindingActivity<*> else null
    }

    private var activityRef: WeakReference<Activity>? = null
    private var loginCallback: ((Boolean) -> Unit)? = null

    private var lifecycle: Lifecycle? = null

    init {
        activityRef = WeakReference(activity)
        // lifecycle stays null for other Activity types, so onDestroy is never delivered for them.
        lifecycle = getBaseActivity()?.lifecycle.apply {
            this?.addObserver(this@CSOneKeyLoginHelper)
        }
    }

    /**
     * 开始登陆
     */
    fun startLogin() {
        // With one-key login unavailable, phone info is fetched again and the callback gets false
        // at once, before any loading view is shown.
        if (!OneKeyLoginUtil.oneKeyAvailable) {
            OneKeyLoginUtil.fetchPhoneInfo(getMyContext())
            loginCallback?.invoke(false)
            return
        }
        showLoading("")
        OneKeyLoginManager.getInstance().loginAuth { code, result -> handleLoginResult(code, result) }
    }

    //region 登陆接口回调处理
    private fun handleLoginResult(code: Int, result: String) {
        // Only code 1000 goes on to read the token; any other code reports false. A result that
        // cannot be parsed, or that has no "token", also reports false.
        if (code == 1000) {
            var token: String? = null
            try {
                token = JSONObject(result).optString("token")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (token.isNullOrEmpty()) {
                hideLoading()
                loginCallback?.invoke(false)
            } else {
                // Loading stays visible here until the presenter calls onLoginSuccess or
                // onLoginCancel.
                getPresenter().login(token, 2, false)
            }
        } else {
            loginCallback?.invoke(false)
            hideLoading()
        }
    }
    //endregion

    override fun onInit() {
        super.onInit()
    }

    private fun getBaseActivity(): BaseBindingActivity<*>? = activityLazy.value

    fun setLoginCallback(callback: ((Boolean) -> Unit)?): CSOneKeyLoginHelper {
        // Returns this so the call can be chained onto the constructor.
        return apply { this.loginCallback = callback }
    }

    /**
     * Throws when the Activity has been collected or is not a BaseBindingActivity.
     */
    override fun bindLifecycleOwner(): LifecycleOwner {
        if (activityRef == null || activityRef!!.get() == null) {
            throw NullPointerException("activity can't be null")
        }
        if (getBaseActivity() == null) {
            throw NullPointerException("baseActivity can't be null")
        }
        return getBaseActivity()!!
    }

    private fun getPresenter(): LoginPresenter<LoginView> = presenterLazy.value

    override fun getMyActivity(): Activity {
        if (activityRef == null || activityRef!!.get() == null) {
            throw NullPointerException("activity can't be null")
        }
        return activityRef!!.get()!!
    }

    override fun getLoginType(): Int {
        return super.getLoginType()
    }

    override fun getMyContext(): Context {
        if (activityRef == null || activityRef!!.get() == null) {
            throw NullPointerException("activity can't be null")
        }
        return activityRef!!.get()!!
    }

    override fun onLoginSuccess() {
        hideLoading()
        loginCallback?.invoke(true)
    }

    override fun onLoginCancel() {
        hideLoading()
        loginCallback?.invoke(false)
    }

    override fun hideLoading() {
        getBaseActivity()?.hideLoadingView()
    }

    override fun onDetach() {
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getPresenter().detachView()
        // Removing the observer and clearing the field leaves the lifecycle with no reference to
        // this helper.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    override fun showLoading() {
        showLoading("")
    }

    override fun showLoading(msg: String) {
        getBaseActivity()?.showLoadingView(msg)
    }

    override fun showLoading(msg: String, cancelAble: Boolean) {
        getBaseActivity()?.showLoadingView(msg, cancelAble)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }
}
