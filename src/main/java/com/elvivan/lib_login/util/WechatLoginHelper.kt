/*
 * Runs a WeChat login through LoginPresenter on behalf of an Activity, acting as the presenter's
 * view. Loading dialogs go to the activity when it is a BaseBindingActivity, messages go to
 * toasts, and the outcome reaches the callback. The activity is held weakly and its lifecycle is
 * observed, so onDestroy detaches the presenter. Call setCallback before login so the result is
 * delivered.
 */
package com.elvivan.lib_login.util

import toast.showToast as showMessage

import login.LoginView
import login.LoginPresenter

import android.app.Activity
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import me.charity.core.base.activity.BaseBindingActivity

/**
* @Package com.elvivan.lib_login.util
* @description 微信登录助手
*/
class WechatLoginHelper(activity: Activity) : LoginView, DefaultLifecycleObserver {
    /**
     * Receives true from onLoginSuccess and false from onLoginFailed; when null, the result is
     * dropped.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Built on first access, which attaches this helper as the presenter's view.
     */
    private val presenter by lazy {
        LoginPresenter<LoginView>().also { it.attachView(this) }
    }

    // null when the activity is not a BaseBindingActivity
    private val baseActivity by lazy {
        (activityRef!!.get()!! as? BaseBindingActivity<*>)
    }

    fun setCallback(callback: ((Boolean) -> Unit)?): WechatLoginHelper {
        this.callback = callback
        return this
    }

    /**
     * Weak, so the helper does not keep a destroyed activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null

    private var lifecycle: Lifecycle? = null

    /**
     * Must stay below both field declarations: Kotlin runs their null initializers in textual
     * order, so those initializers would otherwise reset the values set here.
     */
    init {
        activityRef = WeakReference(activity)
        // Stays null for other activity types, so no observer is added and onDestroy never runs.
        lifecycle = baseActivity?.lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onLoginFailed() {
        hideLoading()
        callback?.invoke(false)
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        if (activityRef?.get() == null) throw NullPointerException("activity can't be null")
        return baseActivity ?: throw NullPointerException("baseActivity can't be null")
    }

    override fun getMyActivity(): Activity {
        if (activityRef?.get() == null) throw NullPointerException("activity can't be null")
        return activityRef!!.get()!!
    }

    override fun getMyContext(): Context {
        if (activityRef?.get() == null) throw NullPointerException("activity can't be null")
        return activityRef!!.get()!!
    }

    override fun onLoginSuccess() {
        hideLoading()
        callback?.invoke(true)
    }

    override fun hideLoading() {
        baseActivity?.hideLoadingView()
    }


    /**
     * Clearing lifecycle makes any later removal a no-op.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        presenter.detachView()
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    override fun showFailed(message: String) {
        message.showMessage()
    }

    override fun showLoading(msg: String) {
        baseActivity?.showLoadingView(msg)
    }

    override fun showSuccess(message: String) {
        message.showMessage()
    }



    /**
     * Throws NullPointerException unless the activity is a BaseBindingActivity.
     */
    fun login() {
        presenter.wechatLogin(baseActivity!!)
    }

    override fun showLoading(msg: String, canCancel:Boolean) {
        baseActivity?.showLoadingView(msg, canCancel)
    }
    override fun onCodeSent() {}
    override fun onCodeError() {}

}
