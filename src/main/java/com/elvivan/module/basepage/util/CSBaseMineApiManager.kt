/*
 * Wraps a CSBaseMinePresenter for a fragment. Calls on this manager start presenter requests, and
 * the presenter answers through the PayCallback methods, which pass results to an optional
 * Listener, show toasts or drive the fragment's loading dialog. The fragment is held only through
 * a weak reference, and the presenter is detached when the fragment's lifecycle reaches onDestroy.
 */
package com.elvivan.module.basepage.util

import app.realm.ToastHelper as ToastUtils2
import presenter.CSBaseMinePresenter
import contract.PayView.PayCallback
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import me.charity.core.base.fragment.BaseBindingFragment
import java.lang.ref.WeakReference

class CSBaseMineApiManager(fragment: Fragment) : PayCallback, DefaultLifecycleObserver{

    /**
     * Weak so the manager does not keep the fragment alive; the three context accessors below
     * throw NullPointerException once it has been collected.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    // Only a BaseBindingFragment can show or hide the loading dialog
    private val bindingFragment by lazy { fragmentRef?.get() as? BaseBindingFragment<*> }

    /**
     * Stays null until setListener is called, so callbacks that arrive earlier are dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Built and attached to this manager on first access, so the first getApiService call, even
     * the one in onDestroy, creates it.
     */
    private val apiService by lazy { CSBaseMinePresenter().also { it.attachView(this) } }

    fun getApiService() : CSBaseMinePresenter = apiService

    override fun forwardResult(result: String) {
        listener?.forwardResult(result)
    }

    override fun forwardError(result: String) {
        listener?.forwardError(result)
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }


    private var lifecycle: Lifecycle? = null

    init {
        fragmentRef = WeakReference(fragment)
        // Observe the fragment's lifecycle so the presenter is released on destroy
        lifecycle = getBindingFragment()?.lifecycle?.also { it.addObserver(this) }
    }

    override fun hideLoading() {
        getBindingFragment()?.hideLoadingDialog()
    }

    override fun showLoading(msg: String) {
        getBindingFragment()?.showLoadingDialog(msg)
    }

    override fun showLoading(msg: String, show: Boolean) {
        getBindingFragment()?.showLoadingDialog(msg, show)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getApiService().detachView()
        // Removes this observer so it gets no further events from that lifecycle.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }


    fun getBindingFragment(): BaseBindingFragment<*>? = bindingFragment


    override fun bindLifecycleOwner(): LifecycleOwner = fragmentRef?.get()?.viewLifecycleOwner?:throw NullPointerException("fragment can't be null")
    override fun getMyActivity(): Activity = fragmentRef?.get()?.requireActivity()?:throw NullPointerException("fragment can't be null")
    override fun getMyContext(): Context  = fragmentRef?.get()?.requireContext()?:throw NullPointerException("fragment can't be null")


    fun refreshView(){
        getApiService().checkAppVersion()
    }



    /**
     * startLoad sends logout to the presenter; the next three map to loadNormalSubscribeInfo,
     * loadSubscribeInfo and refresh.
     */
    fun startLoad(){
        getApiService().logout()
    }

    fun stopLoad(){
        getApiService().loadNormalSubscribeInfo()
    }

    fun clearRequests(){
        getApiService().loadSubscribeInfo()
    }

    fun refresh(){
        getApiService().refresh()
    }

    override fun onSuccess(s: String?) {
        listener?.onSuccess(s)
    }

    override fun onFailure(s: String?) {
        listener?.onFailure(s)
    }
    override fun onComplete() {
        listener?.onComplete()
    }

    interface Listener {
        fun forwardResult(result: String)
        fun forwardError(result: String)

        fun onSuccess(s: String?)
        fun onFailure(s: String?)
        fun onComplete()
    }

}
