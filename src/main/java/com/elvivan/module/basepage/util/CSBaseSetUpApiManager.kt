/*
 * Wraps a CSBaseSetUpPresenter for an activity. refresh asks the presenter to load subscribe info,
 * and the presenter's forwardSubscribeInfo result is passed on to the optional Listener.
 */
package com.elvivan.module.basepage.util

import presenter.CSBaseSetUpPresenter
import contract.SetUpContract
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.elvivan.lib_common_new.bean.SubscribeInfo
import me.charity.core.base.mvp.BaseView

class CSBaseSetUpApiManager(activity: Activity) : BaseView(activity), SetUpContract.SetUpView {
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private val apiService by lazy { CSBaseSetUpPresenter().also { it.attachView(this) } }

    override fun forwardSubscribeInfo(subscribeInfo: SubscribeInfo) {
        listener?.forwardSubscribeInfo(subscribeInfo)
    }

    fun getApiService() : CSBaseSetUpPresenter = apiService

    /**
     * If the presenter was never used, getApiService creates and attaches it here, and it is then
     * detached at once.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getApiService().detachView()
    }

    fun refresh(){
        getApiService().loadSubscribeInfo()
    }

    interface Listener {
        fun forwardSubscribeInfo(subscribeInfo: SubscribeInfo)
    }

}
