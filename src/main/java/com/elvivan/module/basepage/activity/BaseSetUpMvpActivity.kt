/*
 * Shows or hides a subscription entry view by ring subscription state. onResume refreshes a lazily
 * built CSBaseSetUpApiManager whose listener forwards SubscribeInfo to onSubscribeInfo, which
 * stores the status in SubscribeRing, sets visibility and caches the unsubscribe URL and goods
 * type that the onCreate click handler bundles.
 */
package com.elvivan.module.basepage.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.module.basepage.util.CSBaseSetUpApiManager
import subscribe.SubscribeRing
import me.charity.core.base.activity.BaseMvpActivity
import ZenveRex.SwitchConfigManager
import mvp.BasePresenter
import mvp.BaseView3
import service.ServiceProvider
import viewext.setViewVisible

abstract class BaseSetUpMvpActivity<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> : BaseMvpActivity<VB, V, P>() {

    /**
     * Built on first access, normally the first onResume; the listener is attached only once here.
     */
    val apiManager by lazy {
        CSBaseSetUpApiManager(this@BaseSetUpMvpActivity).apply {
            setListener(object : CSBaseSetUpApiManager.SubscribeListener {
                override fun onSubscribeInfo(subscribeInfo: SubscribeInfo) {
                    this@BaseSetUpMvpActivity.onSubscribeInfo(subscribeInfo)
                }
            })
        }
    }

    abstract fun getSubscribeView(): View?

    open fun onSubscribeInfo(subscribeInfo: SubscribeInfo) {
        SubscribeRing.setSubscribeRing(subscribeInfo.userRingStatus)
        getSubscribeView()?.let {
            // Visible unless the user is subscribed and the skip switch is off.
            it.setViewVisible(
                !subscribeInfo.userRingStatus || SwitchConfigManager.isRingSubscribeSkipped()
            )
        }
        // Until the first callback these stay null and 0, so an earlier click sends those values.
        ringUnsubscribeUrl = subscribeInfo.ringUnsubscribeUrl
        goodsType = subscribeInfo.goodsType
    }

    private var ringUnsubscribeUrl: String? = null
    private var goodsType: Int = 0

    override fun isCreateBaseTitleBar(): Boolean {
        // Inverts the base class default.
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSubscribeView()?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToRingUnSubscribePage(
                this,
                bundleOf(
                    "unSubscribe_Url" to ringUnsubscribeUrl,
                    "goodsType" to goodsType
                )
            )
        }
        // Initial state comes from stored SubscribeRing data, before the first refresh result
        // arrives.
        getSubscribeView()?.setViewVisible(!SubscribeRing.isSubscribeRing2() || SwitchConfigManager.isRingSubscribeSkipped())
    }

    override fun onResume() {
        super.onResume()
        apiManager.refresh()
    }
}
