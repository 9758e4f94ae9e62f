/*
 * Adapts the ring subscribe base activity for pages whose subclasses supply title, header, page
 * and footer views, and routes the RalveNiaContract callbacks into base-class methods such as
 * onRingInfo, onRingPopup and payFailed. The back, retry, confirm and loading view getters return
 * null and the base title bar is turned off, so the subclass's own views take their place. Ring
 * info comes in through onFunctionRing, which makes the page view visible and loads it; resetPage
 * hides it again. Login requests from the base class and from callers both end in the subclass's
 * toLoginPage. The pay state is a plain int that subclasses set and read.
 */
package com.elvivan.module.ringring.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import callback.RequestCallback
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RalveNiaWindowBean
import ralvenia.RalveNiaContract

/**
 * Base of the paid ring business pages, on the ring subscribe page: its views (title, header, page,
 * footer), the pay state (0 once the purchase is complete) and the login, goods and ring results.
 */
abstract class CSBusinessActivity<VB : ViewBinding> : BaseRingSubscribeActivity<VB>(),
    RalveNiaContract.RalveNiaCallback {
    /**
     * Stays -1 until updatePayState is called; nothing in this class reads or interprets the
     * value.
     */
    private var payState = -1

    fun getPayState(): Int = payState

    fun updatePayState(state: Int) {
        payState = state
    }

    abstract fun getHeaderView(): View?

    abstract fun getTitleView(): View?

    abstract fun getPageView(): View?

    abstract fun getFooterView(): View?

    /** The regular login page. */
    abstract fun toLoginPage()

    /** Leaving the page. */
    abstract fun customFinish()

    abstract fun reportPaySuccess(callback: RequestCallback<String>?)

    open fun onGoodsLoaded(goods: GoodsListBean?, isClick: Boolean) {}

    override fun getBackButton(): View? = null

    override fun getRetryView(): View? = null

    override fun getConfirmView(): View? = null

    override fun getLoadingView(): View? = null

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Wired after super.onCreate; with no title view nothing is attached, and a tap goes to
        // customFinish rather than finishing directly.
        getTitleView()?.setOnClickListener { customFinish() }
    }

    fun startLogin() = startLoginFlow()

    fun toNormalLogin() = toLoginPage()

    override fun startLoginActivity() = toLoginPage()

    /** Hides the page until its ring is shown. */
    fun resetPage() {
        // INVISIBLE hides the page but keeps its layout space, until showRingInfo makes it VISIBLE
        // again.
        getPageView()?.visibility = View.INVISIBLE
    }

    fun setRingInfo(data: RingInfoBean?) {
        mRingInfo = data
    }

    fun showRingInfo(data: RingInfoBean?) {
        getPageView()?.visibility = View.VISIBLE
        loadRingPage(data)
    }

    fun getEventData(): CSCustomEventBean = eventBean

    override fun applyRingInfo(bean: RingInfoBean?) = onRingInfo(bean)

    /**
     * A null bean falls back to mRingInfo, so after setRingInfo(a), onFunctionRing(null) shows a
     * while onFunctionRing(b) shows b.
     */
    override fun onFunctionRing(bean: RingInfoBean?) = showRingInfo(bean ?: mRingInfo)

    override fun onRalveNia(popWindowBean: RalveNiaWindowBean?) = onRingPopup(popWindowBean)

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoadingView("") else hideLoadingView()
    }

    override fun onGoodsList(goodsListBean: GoodsListBean?, isRefresh: Boolean) =
        onGoodsLoaded(goodsListBean, isRefresh)

    override fun onPayFailed(msg: String) = payFailed()

    override fun payCancel() {}

    override fun signedSuccess() {}

    override fun zeroPaySuccess() {}

    override fun memberUpgradeSuccess() {}

    override fun requestRingOrderCallback(orderNumber: String?) =
        super<BaseRingSubscribeActivity>.requestRingOrderCallback(orderNumber)
}
