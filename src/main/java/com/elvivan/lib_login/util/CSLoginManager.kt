/*
 * Wraps a login presenter in a small facade tied to one activity. Public calls such as register,
 * login, code and bind requests go straight to the presenter. The presenter reports back through
 * the view callbacks implemented here, which pass results to an optional listener or show toasts
 * and loading views. The activity is held weakly. When it is a BaseBindingActivity, the manager
 * observes its lifecycle so that on destroy the presenter is detached and the observer removed.
 * Results that arrive before a listener is set are dropped.
 */
package com.elvivan.lib_login.util

import app.realm.ToastHelper as ToastUtils2
import loginmvp.LoginListener
import loginmvp.LoginPresenter
import loginmvp.LoginView
import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import me.charity.core.base.activity.BaseBindingActivity

class CSLoginManager(activity: Activity) : LoginView, DefaultLifecycleObserver {

    /**
     * Created on first use, so the presenter is attached to this view only when a method first
     * touches it. If nothing used it earlier, the detach call in onDestroy creates it, attaches it
     * and detaches it at once.
     */
    private val lazyPresenter by lazy {
        LoginPresenter<LoginView>()
            .also { p ->
                p.attachView(this@CSLoginManager)
            }
    }
    private val presenter
        get() = lazyPresenter

    private var loginListener: LoginListener? = null

    // 隐式变量 ------------------------------------------------------------------------------------
    private val lazyBaseActivity by lazy {
        // Evaluated once, during init, so it relies on activityRef being assigned first. The !!
        // calls throw if the reference is unset or the activity is already collected. The cast
        // gives null for any activity that is not a BaseBindingActivity, and that null is cached.
        activityRef!!.get()!! as? BaseBindingActivity<*>
    }
    private val baseActivity
        get() = lazyBaseActivity

    private var activityRef: WeakReference<Activity>? = null

    private var observedLifecycle: Lifecycle? = null

    // 生命周期 ------------------------------------------------------------------------------------
    init {
        activityRef = WeakReference(activity)
        // When the cast gave null, no lifecycle is observed. onDestroy then never runs for this
        // manager and the presenter stays attached.
        baseActivity
            .let { act ->
                val lifecycle = act?.lifecycle
                lifecycle?.addObserver(this)
                observedLifecycle = lifecycle
            }
    }

    /**
     * @description 注册账号
     */
    fun register(
        phone: String?, password: String?, code: String? = null
    ) {
        presenter.register(phone, password, code)
    }

    /**
     * @param phone 手机号
     */
    fun checkAccount(phone: String?) {
        presenter.checkAccount(phone)
    }

    /**
     * @description 设置返回结果监听
     *
     * @param listener 返回状态监听
     */
    fun setLoginListener(listener: LoginListener): CSLoginManager {
        // Replaces any previous listener and returns this, so creation and setup can be chained.
        loginListener = listener
        return this
    }

    override fun onLoginSuccess() {
        loginListener?.onLoginSuccess()
    }

    override fun onRegisterSuccess() {
        loginListener?.onRegisterSuccess()
    }

    /**
     * 登录
     * @param phone 手机号
     * @param password 密码
     */
    fun loginWithCode(
        phone: String?, password: String?, mode: String? = null
    ) {
        presenter.login(phone, password, mode)
    }

    fun bindAccount(
        phone: String?, password: String?, mode: String? = null
    ) {
        presenter.bindAccount(phone, password, mode)
    }

    fun sendCode(phone: String?, type: Int = 1) {
        presenter.sendCode(phone, type)
    }

    /**
     * @description 开启一键登录
     *
     * @param code 授权码
     * @param mode 登录模式
     */
    fun quickLogin(
        code: String?, mode: String? = null
    ) {
        presenter.quickLogin(code, mode)
    }

    /**
     * Throws when the weak reference is cleared or the activity is not a BaseBindingActivity, so
     * the presenter only ever receives a live lifecycle owner.
     */
    override fun bindLifecycleOwner(): LifecycleOwner = baseActivity
        .let { aRef ->
            // 验证容器是否存活
            if (activityRef?.get() == null) {
                throw NullPointerException("activity can't be null")
            }
            // 验证根容器是否存活
            if (aRef == null) {
                throw NullPointerException("baseActivity can't be null")
            }
            aRef
        }

    /**
     * @description 发送验证码
     * @param phone 手机号
     * @param type 类型
     * @param checkAccount 是否验证手机号已注册
     */
    fun requestCode(
        phone: String?, type: Int = 1, checkAccount: Boolean = true
    ) {
        presenter.requestCode(phone, type, checkAccount)
    }

    /**
     * @description 校验验证码
     * @param mobile 手机号
     * @param type 类型
     */
    fun verifyCode(
        mobile: String?, type: Int = 1
    ) {
        presenter.verifyCode(mobile, type)
    }

    fun logout() {
        presenter.logout()
    }

    fun refresh() {
        presenter.refresh()
    }

    /**
     * Throws NullPointerException when the activity has been collected. getMyContext and
     * getContext go through the same check and fail the same way.
     */
    override fun getMyActivity(): Activity = activityRef
        .let { wr ->
            // 验证容器是否存活
            if (wr?.get() == null) {
                throw NullPointerException("activity can't be null")
            }
            wr!!.get()!!
        }

    override fun getMyContext(): Context = activityRef
        .let { wr ->
            // 验证容器是否存活
            if (wr?.get() == null) {
                throw NullPointerException("activity can't be null")
            }
            wr!!.get()!!
        }

    override fun onBindSuccess() {
        loginListener?.onBindSuccess()
    }

    override fun hideLoading() {
        // Loading calls do nothing when the activity is not a BaseBindingActivity, because
        // baseActivity is then null.
        baseActivity?.hideLoadingView()
    }

    override fun onCodeSent() {
        loginListener?.onCodeSent()
    }

    /**
     * Gives -1 while no listener is set, otherwise whatever the listener reports.
     */
    override fun getLoginType(): Int = loginListener?.getLoginType() ?: -1

    override fun onCodeVerified() {
        loginListener?.onCodeVerified()
    }

    /**
     * Detaches the presenter first, then unregisters from the lifecycle that init stored, so this
     * manager receives no further events.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        presenter.detachView()
        observedLifecycle?.removeObserver(this)
        observedLifecycle = null
    }

    override fun showFailed(message: String) {
        // Failure and success messages both go to the same toast helper rather than to the
        // listener.
        ToastUtils2.show(message)
    }

    override fun showLoading(msg: String, isFullscreen: Boolean) {
        baseActivity?.showLoadingView(msg, isFullscreen)
    }

    override fun showLoading(msg: String) {
        baseActivity?.showLoadingView(msg)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun onLogoutSuccess() {
        loginListener?.onLogoutSuccess()
    }

    /**
     * @description 绑定context
     * @param activity
     */
    fun attachActivity(activity: Activity) {
        presenter.attachActivity(activity)
    }

    // BaseLoginActivity's names: code login, phone binding, carrier one-key token, WeChat login
    fun codeLogin(phone: String?, code: String?) = presenter.codeLogin(phone, code)

    fun bindPhone(phone: String?, code: String?) = presenter.bindPhoneByCode(phone, code)

    fun oneKeyLogin(token: String, type: Int) = presenter.oneKeyLogin(token, type)

    fun oneKeyBindPhone(token: String, type: Int) = presenter.bindPhoneByOneKey(token, type)

    /**
     * Uses the managed activity and so throws if it has been collected. authLogin lets a caller
     * supply a different activity instead.
     */
    fun otherLogin() = presenter.wechatLogin(getMyActivity())

    fun authLogin(activity: Activity) = presenter.wechatLogin(activity)

    override fun getContext(): Context = getMyContext()
}
