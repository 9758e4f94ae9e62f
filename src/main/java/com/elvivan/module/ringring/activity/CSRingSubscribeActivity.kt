package com.elvivan.module.ringring.activity

import android.view.View
import app.realm.ToastHelper
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.databinding.CsActivityRingSubscribeBinding
import com.github.lzyzsd.jsbridge.BridgeWebView
import ring.RingPresenter
import user.UserManager

/**
 * The carrier's ring-back tone page: type 1 opens the unsubscribe page it was given; otherwise the
 * user's ring goods are loaded (after login, since the page needs the phone number) and their
 * subscribe page is opened.
 */
@Route(path = "/ring/RingSubscribeActivity")
class CSRingSubscribeActivity : BaseRingSubscribeActivity<CsActivityRingSubscribeBinding>() {

    override fun getBackButton(): View = mBinding.back

    override fun getRetryView(): View = mBinding.retry

    override fun getConfirmView(): View = mBinding.confirm

    override fun getLoadingView(): View = mBinding.loading

    override fun getWebView(): BridgeWebView = mBinding.webView

    override fun getProgressBar(): ProgressBar = mBinding.progress

    override fun initView() {
        trackVipCenterClick()
        when {
            mType == TYPE_UNSUBSCRIBE -> loadRingPage(null)
            UserManager.getPhone().isNullOrEmpty() -> startLoginFlow()
            else -> (mPresenterMap[RingPresenter::class.java.name] as RingPresenter?)?.loadRingInfo()
        }
    }

    override fun applyRingInfo(bean: RingInfoBean?) {
        mRingInfo = bean
        loadRingPage(bean)
    }

    override fun startAliPayAppSign(url: String?, orderId: String?) = openAlipay(url)

    override fun showFailed(msg: String) = ToastHelper.show(msg)

    override fun showSuccess(msg: String) = ToastHelper.show(msg)
}
