/*
 * Runs the membership ring purchase page. On start it stores and preloads the privacy URL, then
 * either sends the user to log in or asks the ring presenter for ring info and goods. Loaded goods
 * drive an Alipay order through the pay presenter, and the pay callbacks end in completeOpening or
 * in the ad-or-finish path. Leaving while unpaid leads to a retention popup or a reorder, then an
 * optional ad popup and rewarded video, before finishWithResult reports the pay state. The goods,
 * the protocol URL, the injected flags and the base class pay state are shared by all these paths.
 */
package com.elvivan.module.ringring.activity

import ad.RewardAdListener
import ad.RewardVideoAd
import adloader.AdPreloader
import AspectSupport.ClickThrottle
import callback.RequestCallback as PaymentCallback
import ZenveRex.SwitchConfigManager
import ralvenia.RalveNiaContract as RingContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ArouterHost
import app.ui.ViewUtils
import pay.BasePayPresenter
import ring.RingPresenter
import services.ServiceManager
import services.config
import services.getSignRoute
import services.onEventBean
import app.realm.ToastHelper as ToastUtils2
import user.UserManager as UserInfo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.oneKey.CSOneKeyLoginHelper
import com.elvivan.module.ringring.databinding.CsActivityRingBinding
import com.elvivan.module.ringring.widget.dialog.CSRingAdXpopup
import com.elvivan.module.ringring.widget.dialog.CSRingXpopup
import com.lxj.xpopup.XPopup

/**
 * 开通会员的商务页面
 */
@AndroidEntryPoint
@Route(path = "/ring/RingBusinessActivity")
class CSRingBusinessActivity : CSBusinessActivity<CsActivityRingBinding>(), RingContract.RalveNiaCallback {
    /**
     * Filled from the goods_id extra; every getGoodsInfo call sends null as "0".
     */
    @Autowired(name = "goods_id")
    @JvmField
    var mGoodsId: String? = null

    /**
     * When true, an unpaid exit offers the ad popup first; when false, showAdOrFinish finishes at
     * once.
     */
    @Autowired(name = "isLoadJiLiAd")
    @JvmField
    var mIsHaveAdv = false

    /**
     * Null or empty makes customFinish reorder directly instead of showing the popup, and selects
     * the no_pop event keys.
     */
    @Autowired(name = "popImageUrl")
    @JvmField
    var mPopImageUrl: String? = null
    /**
     * Nothing in this class assigns it, so finishWithResult sends 0 while finishWithSuccess sends
     * 1.
     */
    private var successType = 0
    /**
     * Set by onGoodsLoaded; submitOrder needs it to pay, and reportPaySuccess reads its real
     * price.
     */
    private var goods: GoodsListBean? = null
    private var orderChecked = false
    /**
     * Set only by loadProtocolUrl, and only to a non-empty privacy URL; loadProtocolPage finishes
     * when it is null.
     */
    private var protocolUrl: String? = null
    private val ringXpopup by lazy {
        CSRingXpopup(this).apply {
            setImageUrl(mPopImageUrl)
            // A true flag reorders, refetching goods if needed; false goes to the ad-or-finish
            // path.
            setRingOpenBlock { isCanceled ->
                if (isCanceled) {
                    submitOrder(true)
                } else {
                    showAdOrFinish()
                }
            }
        }
    }

    private val adXpopup by lazy {
        CSRingAdXpopup(this).apply {
            // True leads to the rewarded video through loadProtocolPage; false finishes with the
            // current pay result.
            setBlock {
                if (it) {
                    loadProtocolPage()
                } else {
                    finishWithResult()
                }
            }
        }
    }

    private val mGMRewardADManager by lazy {
        RewardVideoAd(
            this
        ).apply {
            setRewardListener(object : RewardAdListener {
                // Keeps the last onVideoRewarded flag so onAdClosed can choose between unlocking
                // mFunctionId and finishing.
                private var rewarded = false

                // Failures hide the loading shown by loadProtocolPage and leave with the current
                // pay result.
                override fun onAdFailed(style: Int, errorMsg: String) {
                    hideLoadingView()
                    finishWithResult()
                }

                override fun onAdClosed() {
                    // After a reward the page does not finish here; the unlock request goes to the
                    // ring presenter.
                    if (rewarded) {
                        (mPresenterMap[RingPresenter::class.java.name] as RingPresenter?)?.unlockFunction(
                            mFunctionId
                        )
                    } else {
                        finishWithResult()
                    }
                }

                override fun onVideoRewarded(rewarded: Boolean) {
                    this.rewarded = rewarded
                    if (rewarded) {
                        ServiceManager.getMobClickAgentService()?.onEventObject(this@CSRingBusinessActivity, "video_ad.show.complete")
                    }
                }

                override fun onVideoAdPlayError(error: String) {
                    LogUtils.d("adv onVideoError")
                    hideLoadingView()
                    finishWithResult()
                }

                // Ends the loading that loadProtocolPage started, once playback begins.
                override fun onVideoAdPlayStart() {
                    ServiceManager.getMobClickAgentService()?.onEventObject(this@CSRingBusinessActivity, "video_ad.show")
                    hideLoadingView()
                }

                override fun onAdClicked() {}
            })
        }
    }

    override fun toLoginPage() {
        ArouterHost.navigateForResult(
            this,
            "/login/RingLoginActivity",
            mStartActivityLauncher,
            { resultCode, data -> onLoginResult(resultCode, data) }
        )
    }

    /**
     * 登录页返回后的处理
     *
     * @param resultCode
     * @param data
     */
    private fun onLoginResult(resultCode: Int, data: Intent?) {
        // A successful login repeats the two requests initView makes for a known user; any other
        // result finishes.
        if (resultCode == RESULT_OK) {
            val presenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
            presenter?.queryRingInfo()
            val payPresenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
            payPresenter?.getGoodsInfo(mGoodsId ?: "0", false)
        } else {
            finishWithResult()
        }
    }

    /**
     * Back goes through customFinish, so an unpaid user gets the retention handling instead of a
     * plain finish.
     */
    override fun onBackPressed() {
        customFinish()
    }

    override fun payCancel() {
        // A pay state of 0 is what completeOpening sets and what finishWithResult reports as paid,
        // so a cancel arriving after payment is ignored.
        if (getPayState() == 0) {
            return
        }
        showAdOrFinish()
    }

    override fun payFailed() {
        if (getPayState() == 0) {
            return
        }
        showAdOrFinish()
    }

    override fun paySuccess() {
        // Both outcomes of the report call completeOpening, so a failed analytics event never
        // blocks the success flow.
        reportPaySuccess(object : PaymentCallback<String> {
            override fun onSuccess(obj: String) {
                completeOpening()
            }

            override fun onError(throws: Throwable) {
                completeOpening()
            }
        })
    }

    /**
     * 签约成功
     */
    override fun signedSuccess() {
        reportPaySuccess(object : PaymentCallback<String> {
            override fun onSuccess(obj: String) {
                completeOpening()
            }

            override fun onError(throws: Throwable) {
                completeOpening()
            }
        })
    }

    override fun reportPaySuccess(callback: PaymentCallback<String>?) {
        val bean = CSCustomEventBean()
        bean.eventName = "splash_pay_success"
        // For example, a "guide_page" origin keeps splash_pay_success with no source, while any
        // other origin, including null, becomes pay_success with mEventBean's name as source.
        if ("splash_page" != mOrderFrom && "guide_page" != mOrderFrom) {
            mEventBean?.let { bean.eventSource = it.eventName }
            bean.eventName = "pay_success"
        }
        goods?.let { bean.amount = it.realPrice }
        bean.payType = "支付宝"
        ServiceManager.getMobClickAgentService()?.onEventBean(this, bean, false, callback)
    }

    @ClickThrottle(3000L)
    override fun customFinish() {
        // Unpaid with no popup image reorders with refetch; unpaid with an image shows the
        // retention popup; paid just finishes.
        if (getPayState() != 0) {
            if (mPopImageUrl.isNullOrEmpty()) {
                submitOrder(true)
            } else {
                showRingPopup()
            }
        } else {
            finishWithResult()
        }
    }

    override fun initView() {
        // Runs first, so protocolUrl is ready before any ad path needs it.
        loadProtocolUrl()
        val mobile = UserInfo.getPhone()
        if (mobile.isNullOrEmpty()) {
            startLogin()
        } else {
            val presenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
            presenter?.queryRingInfo()
            val payPresenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
            payPresenter?.getGoodsInfo(mGoodsId ?: "0", false)
        }
    }

    override fun onGoodsLoaded(goods: GoodsListBean?, isClick: Boolean) {
        this.goods = goods
        // With isClick true the order continues; if goods is still null, submitOrder(false) goes
        // to the ad-or-finish path rather than fetching again.
        if (isClick) {
            submitOrder(false)
        }
    }

    override fun onSubscribeResult(isSuccess: Boolean) {
        // Success finishes with successType 1; failure returns the current pay state.
        if (isSuccess) {
            finishWithSuccess()
        } else {
            finishWithResult()
        }
    }

    override fun onRingInfo(data: RingInfoBean?) {
        if (data == null) {
            // With mType 1 the page toasts and finishes without setting a result; otherwise it
            // opens the sign route for a result.
            if (mType == 1) {
                ToastUtils2.showToast("没有订阅信息")
                finish()
            } else {
                val singService = ServiceManager.getServiceCenter()
                ArouterHost.navigateForResult(
                    this,
                    singService!!.getSignRoute(),
                    mStartActivityLauncher,
                    { resultCode, data -> onSignResult(resultCode, data) },
                    bundleOf("cs_event_data" to getEventData()).apply {
                        // Added after the event data, so an original extra with the key
                        // cs_event_data replaces it.
                        putAll(intent.extras)
                    }
                )
            }
            return
        }
        // Any exception while filling the page is printed and swallowed, leaving the page as far
        // as it got.
        try {
            resetPage()
            setRingInfo(data)
            val center = ServiceManager.getServiceCenter()
            val oneTapLoginEnabled = center != null && center.config.isShanyanEnabled()
            // For example, mFunctionId 0 skips the function query and shows the ring info
            // directly, even with one-tap login on.
            if (mFunctionId != 0L && oneTapLoginEnabled) {
                val payPresenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                payPresenter?.queryFunctionRing(mFunctionId, data.bizType)
            } else {
                showRingInfo(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSignResult(resultCode: Int, data: Intent?) {
        // A successful sign returns RESULT_OK with no data; anything else takes the ad-or-finish
        // path.
        if (resultCode == RESULT_OK) {
            setResult(resultCode)
            finish()
        } else {
            showAdOrFinish()
        }
    }

    private fun showRingPopup() {
        // The isShow guard stops a second popup from stacking, and the popup ignores back and
        // outside touches, so only its own block closes the flow.
        if (ringXpopup.isShow) return
        ServiceManager.getMobClickAgentService()?.onEventObject(this, "new_goods_pop")
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ringXpopup).show()
    }

    override fun getProgressBar(): ProgressBar? {
        return mBinding.progressBar
    }

    override fun getHeaderView(): View? {
        return mBinding.headerView
    }

    override fun getTitleView(): View? {
        return mBinding.titleView
    }

    override fun getPageView(): View? {
        return mBinding.ringpageView
    }

    override fun getFooterView(): View? {
        return mBinding.footerView
    }

    override fun getWebView(): BridgeWebView? {
        return mBinding.webView
    }

    private fun loadProtocolPage() {
        // Without a privacy URL stored by loadProtocolUrl, the page finishes with the current pay result.
        val url = protocolUrl ?: return finishWithResult()
        // The loading stays until onVideoAdPlayStart or a failure callback hides it.
        showLoading("")
        ViewUtils.setVisible(mBinding.ringpageView, true)
        mGMRewardADManager.loadAd(url)
    }

    override fun shanyanLogin() {
        // Success repeats initView's two requests; failure falls back to the normal login page.
        CSOneKeyLoginHelper(this).setLoginCallback { success ->
            if (success) {
                val presenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                presenter?.queryRingInfo()
                val payPresenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                payPresenter?.getGoodsInfo(mGoodsId ?: "0", false)
            } else {
                toNormalLogin()
            }
        }.startLogin()
    }

    private fun submitOrder(isCanceled: Boolean) {
        val goods = this.goods
        // isCanceled true comes from the retention paths and refetches with isClick true; false,
        // as from onGoodsLoaded, avoids fetching again.
        if (goods == null) {
            // 商品信息还没有时，按需重新获取
            if (isCanceled) {
                val presenter = mPresenterMap[RingPresenter::class.java.name] as RingPresenter?
                presenter?.getGoodsInfo(mGoodsId ?: "0", true)
            } else {
                showAdOrFinish()
            }
            return
        }
        // The analytics key records whether the order came with the popup image set.
        val eventKey =
            if (mPopImageUrl.isNullOrEmpty()) "new_goods_no_pop.order" else "new_goods_pop.order"
        ServiceManager.getMobClickAgentService()?.onEventObject(this, eventKey)
        (mPresenterMap[BasePayPresenter::class.java.name] as BasePayPresenter<*>?)?.payAli(
            goods.realPrice,
            goods.id,
            goods.discountAmount,
            "member",
            goods.gType,
            goods.isSubscribe,
            null,
            mOrderFrom
        )
    }

    private fun showAdOrFinish() {
        // The ad popup is offered only when the ad flag was injected as true and the popup is not
        // already showing.
        if (mIsHaveAdv) {
            if (adXpopup.isShow) return
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(adXpopup).show()
        } else {
            finishWithResult()
        }
    }

    private fun loadProtocolUrl() {
        // A null or empty privacy URL leaves protocolUrl null and preloads nothing.
        ServiceManager.getServiceCenter()?.config?.privacyUrl?.takeIf { it.isNotEmpty() }
            ?.let {
                protocolUrl = it
                AdPreloader.obtain(this)?.run {
                    setUrls(listOf(it))
                    // Preloads the privacy URL using the cover URL and banner interval from the
                    // switch config.
                    load(
                        SwitchConfigManager.vipCenterCoverUrl,
                        SwitchConfigManager.vipCenterTipBannerInterval
                    )
                }
            }
    }

    /**
     * 开通成功之后的处理
     */
    private fun completeOpening() {
        ServiceManager.getMobClickAgentService()?.onEventObject(this, if (mPopImageUrl.isNullOrEmpty()) "new_goods_no_pop.pay" else "new_goods_pop.pay")
        // Setting pay state 0 makes the following finishWithResult mark the user as paid and
        // return RESULT_OK.
        updatePayState(0)
        ToastUtils2.showToast("开通成功")
        finishWithResult()
    }

    private fun onAliPayAppSignResult(orderCode: String?, resultCode: Int, data: Intent?) {
        // The sign page's result code and data are not used; the paid state is checked by querying
        // orderCode.
        showLoading("正在校验订单，请稍后", false)
        (mPresenterMap[BasePayPresenter::class.java.name] as BasePayPresenter<*>?)?.queryOrderStatus(
            orderCode,
            false
        )
    }

    override fun startAliPayAppSign(appSignUri: String?, orderCode: String?) {
        // A missing Alipay app or an empty sign URI goes straight to the ad-or-finish path.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            showAdOrFinish()
            return
        }
        if (appSignUri.isNullOrEmpty()) {
            showAdOrFinish()
            return
        }
        try {
            mStartActivityLauncher.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(appSignUri)
                )
            ) { resultCode, data ->
                this.onAliPayAppSignResult(
                    orderCode,
                    resultCode,
                    data
                )
            }
        } catch (e: Exception) {
            showAdOrFinish()
            e.printStackTrace()
        }
    }

    private fun finishWithResult() {
        // For example, pay state 0 gives hasPaid true, RESULT_OK and extras type "1" with
        // successType 0; any other state gives RESULT_CANCELED with the same extras.
        UserInfo.setHasPaid(getPayState() == 0)
        val intent = Intent().apply {
            putExtras(
                bundleOf(
                    "type" to "1",
                    "successType" to successType
                )
            )
        }
        setResult(if (getPayState() == 0) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    private fun finishWithSuccess() {
        // Always returns RESULT_OK with successType 1 and does not touch the user's paid flag.
        setResult(
            RESULT_OK, Intent().apply {
                putExtras(
                    bundleOf(
                        "type" to "1",
                        "successType" to 1
                    )
                )
            }
        )
        finish()
    }
}
