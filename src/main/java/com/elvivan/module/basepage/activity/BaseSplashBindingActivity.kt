/*
 * Runs the cold-start splash flow: privacy consent, login, an optional splash ad, then a route to
 * the guide page, the pay page or the main page. onCreate goes straight to login when consent is
 * already stored. Otherwise it shows the privacy dialog, and acceptance initializes the SDKs,
 * waits briefly for an OAID and then logs in. The login message on the event bus starts risk auth,
 * pay info, the ad load and the background requests, and the risk-auth callback chooses the route.
 * The flags adEnabled, skipSplash and deferredJump link the ad to routing: while an ad may still
 * be on screen the jump to main is deferred, and ad dismissal, ad failure or either timer
 * finishing completes it.
 */
package com.elvivan.module.basepage.activity

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import ad.AdSlotBean
import ad.BaseAdView
import adconfig.AdConfigManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import bus.MessageEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.app.BaseApp
import com.elvivan.module.basepage.util.CSBaseSplashApiManager
import com.elvivan.module.basepage.widget.dialog.CSUserAgreementXPopup
import ZenveRex.SwitchConfigManager
import common.SystemBarUtils
import event.reportCustomEvent
import ext.visible
import app.net.response.RequestHeaderStore
import injection.Injected
import json.JsonUtils
import me.charity.core.base.activity.BaseBindingActivity
import popup.DialogUtils
import com.lxj.xpopup.interfaces.SimpleCallback
import privacy.PrivacyDialogHelper
import privacy.SplashPrefs
import router.navigateTo
import service.ServiceHub
import app.realm.ToastHelper as ToastUtil
import ui.UiHelper
import user.UserManager

/**
 * Subclasses supply the splash and ad containers; if either is null the splash ad is turned off
 * for this launch.
 */
abstract class BaseSplashBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    /**
     * 是否已跳转到引导页或支付页
     */
    private var backPressEnabled: Boolean = false

    //显示广告的点位开关，默认开
    private var adEnabled = true

    /**
     * 广告点位ID
     */
    private var splashSpaceId: String = ""

    /**
     * 等待广告加载的时长
     */
    private val longTimer: CountDownTimer by lazy {
        // Caps the wait for the splash ad at 10 seconds, ticking each second and bound to the
        // activity lifecycle. Finishing marks the splash as skippable and completes a jump that
        // was deferred while the ad loaded. onPause and onResume pause and resume it according to
        // its state value.
        CountDownTimer(this.lifecycle, 10 * 1000L, 1000L).apply {
            setListener(object : CountDownTimer.CountDownCallBack {
                override fun onTick(time: Long) {
                }

                override fun onFinish() {
                    LogUtils.e("baseSpalshMvp", "onFinish")
                    skipSplash = true
                    if (deferredJump) {
                        navigateToMain()
                    }
                }
            })
        }
    }

    private val shortTimer: CountDownTimer by lazy {
        // Caps the time the ad stays on screen at 5 seconds from when it shows, or from when the
        // user returns after clicking it; finishing has the same effect as the long timer.
        CountDownTimer(this.lifecycle, 5 * 1000L, 1000L).apply {
            setListener(object : CountDownTimer.CountDownCallBack {
                override fun onTick(time: Long) {
                    LogUtils.e("baseSpalshMvp", "shortTimer onTick")
                }

                override fun onFinish() {
                    LogUtils.e("baseSpalshMvp", "CountDownTimer.onFinish")
                    skipSplash = true
                    if (deferredJump) {
                        navigateToMain()
                    }
                }
            })
        }
    }

    private var isRetainShown: Boolean = false

    /**
     * Set when the ad is clicked and consumed in onResume, which shows the ad again once the user
     * comes back from the clicked page.
     */
    private var pendingResumeAd: Boolean = false

    /**
     * 启动页容器
     */
    protected abstract fun getSplashContainer(): ViewGroup?

    /**
     * 广告展示容器
     */
    protected abstract fun getAdContainer(): ViewGroup?


    private val adView by lazy {
        // Null when no ad view is injected, which turns the ad off. Showing starts the 5-second
        // cap. Clicking records the event and flags a re-show on resume. Dismissal and failure
        // mark the splash skippable and perform any deferred jump to main.
        Injected.getAdView(this)?.also {
            it.setAdListener(object : BaseAdView.AdViewListener {
                override fun onSdkAdShow(channel: String?) {
                    LogUtils.e("baseSpalshMvp", "onSdkAdShow")
                    shortTimer.start()
                }

                override fun onSdkAdClicked(channel: String?, spaceId: String?) {
                    LogUtils.e("baseSpalshMvp", "onSdkAdClicked")
                    ServiceHub.getMobClickAgentService()?.onEventObject(
                        this@BaseSplashBindingActivity,
                        "splash_ad_click",
                        mutableMapOf("ad_position_id" to splashSpaceId, "ad_channel" to "1")
                    )
                    pendingResumeAd = true
                    isShouldWaitingRequest = true
                }

                override fun onSdkAdDismiss(channel: String?) {
                    LogUtils.e("baseSpalshMvp", "onSdkAdDismiss")
                    onSplashAdDismiss()
                    skipSplash = true
                    if (deferredJump) {
                        navigateToMain()
                    }
                }

                override fun onAdFailedShowAd(channel: String?, message: String?) {
                    LogUtils.e("baseSpalshMvp", "onAdFailedShowAd")
                    ServiceHub.getMobClickAgentService()?.onEventObject(
                        this@BaseSplashBindingActivity,
                        "splash_ad_fail",
                        mutableMapOf("ad_position_id" to splashSpaceId, "ad_channel" to "1")
                    )
                    skipSplash = true
                    if (deferredJump) {
                        navigateToMain()
                    }
                }

                override fun onSdkAdDetailPageClosed(channel: String?) {

                }
            })
        }
    }

    //是否跳过广告，默认不跳过
    private var skipSplash = false

    private var isShouldWaitingRequest = false

    private var guideShown = false

    val apiManager by lazy {
        // Only the risk-auth callback does work: it passes control to
        // onRequestUserRiskAuthCallback, which picks the guide or the pay routing.
        CSBaseSplashApiManager(this).apply {
            setCallback(object : CSBaseSplashApiManager.CallBack {
                override fun requestUserRiskAuthCallback() {
                    onRequestUserRiskAuthCallback()
                }

                override fun getOAIDCallback() {
                }

                override fun xAppLoginCallback() {
                }

                override fun deviceInfoCollectCallback() {
                }

                override fun validateTotalCounponCallback() {
                }

                override fun postureRecordCollectCallback() {
                }
            })
        }
    }

    // 广告展示期间需要进入首页时先记录下来，等广告结束后再跳转
    private var deferredJump: Boolean = false

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms exits.
     */
    private var lastBackPressTime = 0L

    /**
     * Each of these three overrides returns the opposite of the base class default.
     */
    override fun isCanShowHotSplash(): Boolean = !super.isCanShowHotSplash()

    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    private var launchTime: Long = 0L

    /**
     * True until login succeeds; after that the back key is swallowed so the user cannot leave
     * mid-flow.
     */
    private var canExit = true

    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()

    /**
     * A user who accepted the agreement before goes straight to login; launchTime is set for the
     * timing logs and the OAID wait.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("splash time loginSuccess onCreate:${System.currentTimeMillis() - BaseApp.getLaunchTimeStamp()}")
        launchTime = System.currentTimeMillis()
        if (SplashPrefs.isAcceptAgreement()) {
            requestLogin()
        } else {
            showPrivacyOrSplash()
        }
    }


    protected open fun onSplashAdShow(
        ecpm: String,
        networkType: String,
    ) {
    }

    /**
     * 请求启动广告
     */
    protected open fun onSplashAdRequest(spaceId: String) {
    }

    protected open fun onSplashAdDismiss() {

    }

    protected open fun onPrivacyDialogShow() {

    }

    /**
     * 显示隐私政策弹窗
     */
    open fun showPrivacyOrSplash() {
        // The first lambda opens an agreement page by type; the second gets the decision, where
        // agreeing accepts and declining opens the retain dialog.
        PrivacyDialogHelper.showPrivacyDialog(
            this,
            { type: Int -> startAgreementActivity(type) },
            { agree: Boolean ->
                if (agree) {
                    acceptAgreementOpreate()
                } else {
                    showRetainXPopup()
                }
            }
        )
        onPrivacyDialogShow()
    }

    /**
     * 显示用户协议弹窗
     */
    @ClickThrottle
    open fun showUserAgreementXPopup() {
        // The popup cannot be dismissed by back or by an outside tap, so the user must choose sure
        // or deny; links open agreement pages of type 1, 2 or 3.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(CSUserAgreementXPopup(this).apply {
                setOnAgreementClickListener(object : CSUserAgreementXPopup.OnAgreementClickListener {
                    override fun onUserAgreementClick() {
                        startAgreementActivity(1)
                    }

                    override fun onPrivacyPolicyClick() {
                        startAgreementActivity(2)
                    }

                    override fun onInfoSharedClick() {
                        startAgreementActivity(3)
                    }
                })
                setOnXPopupClickListener(object : CSUserAgreementXPopup.OnXPopupClickListener {
                    override fun onAgreementXPopupSure() {
                        acceptAgreementOpreate()
                    }

                    override fun onAgreementXPopupDeny() {
                        showRetainXPopup()
                    }
                })
            })
            .show()
    }

    /**
     * 显示挽留弹窗
     */
    @ClickThrottle
    open fun showRetainXPopup() {
        // Only the retain choice is handled, and it leads to the same acceptance path as agreeing
        // in the first dialog.
        PrivacyDialogHelper.showRetainDialog(
            this,
            object : PrivacyDialogHelper.RetainCallback {
                override fun onRetain() {
                    acceptAgreementOpreate()
                }

            }
        )
    }

    @ClickThrottle
    protected fun startAgreementActivity(type: Int) {
        // The type is passed under the key "type" so the agreement page can tell which document to
        // show.
        navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * 接受用户协议之后的操作
     */
    @ClickThrottle
    open fun acceptAgreementOpreate() {
        // Consent is stored first, so the next launch skips the dialog. launchTime is reset after
        // SDK init so the 2-second OAID wait counts from acceptance.
        SplashPrefs.setAcceptAgreement(true)
        ServiceHub.getServiceCenter()?.initSdk(application)
        ServiceHub.initSubModule(application)
        launchTime = System.currentTimeMillis()
        checkOAIDGet()
    }

    protected open fun onInit() {

    }

    open fun startMainPage() {
        // The non-null assertion throws if no service center is registered; isFinish closes the
        // splash so back does not return to it.
        val center = ServiceHub.getServiceCenter()!!
        navigateTo(center.getMainPageRoute(), isFinish = true)
    }

    private fun isAgreementAccepted(): Boolean =
        SplashPrefs.isAcceptAgreement()


    protected open fun requestLogin() {
        apiManager.login()
    }

    /**
     * 预加载广告后进入主页
     */
    private fun navigateToMain() {
        // Ads are preloaded before leaving, so pages opened later can use them; startMainPage then
        // closes this screen.
        preloadAds()
        startMainPage()
    }

    /**
     * Starts the splash ad load, disables exiting by back, reports the cold-launch event, then
     * fires the remaining collection and config requests.
     */
    protected open fun onLoginSuccess() {
        LogUtils.e(
            "splash time loginSuccess loginSuccess:${
                (System.currentTimeMillis() - launchTime)
            }"
        )
        launchTime = System.currentTimeMillis()
        loadSplashAd()
        canExit = false
        // 上报冷启动事件
        var eventBean = CSCustomEventBean()
        eventBean.eventName = "app_launch"
        eventBean.extendAttribute1 = "cold"

        reportCustomEvent(
            this,
            eventBean
        )

        apiManager.deviceInfoCollect()
        apiManager.validateTotalCoupon()
        apiManager.postureRecordCollect()
        apiManager.requestUserConfig()
        apiManager.requestPayConfig()
    }

    protected open fun onRequestUserRiskAuthCallback() {
        // The guide switch sends the user to the guide page; otherwise routing goes to the pay
        // page or main.
        if (SwitchConfigManager.isShowGuidePage()) {
            showGuidePage()
        } else {
            waitForPayEntry()
        }
        LogUtils.e(
            "splash time loginSuccess requestUserRiskAuthCallback:${
                (System.currentTimeMillis() - launchTime)
            }"
        )
    }

    /**
     * 加载启动广告
     */
    private fun loadSplashAd() {
        // adEnabled starts from the switch, but a parsed ad config overrides it with status == 1,
        // so config can turn the ad on or off. Later checks can only turn it off. Example: switch
        // on, status 1, containers present, launch count 1, not a visitor gives no ad.
        launchTime = System.currentTimeMillis()
        adEnabled = SwitchConfigManager.isSplashAdEnabled()

        var spaceId = ""
        AdConfigManager.getAdConfig(
            "gromoreSplash",
            "spashCodeLaunch"
        )?.let {
            JsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java)?.let { bean ->
                adEnabled = bean.status == 1
                spaceId = bean.spaceId ?: ""
            }
        }

        // Without both containers and an ad view there is nowhere to show the ad.
        if (getSplashContainer() == null || getAdContainer() == null || adView == null) adEnabled = false

        val isVisitor = ServiceHub.getServiceCenter()?.getConfig()?.isVisitor() == true
        // On the first launch (count 0 or 1) only visitors get the splash ad.
        if (SplashPrefs.getLaunchCount() <= 1 && !isVisitor) {
            adEnabled = false
        }

        // Returning here leaves adEnabled false, so the routing methods navigate to main at once
        // rather than deferring.
        if (!adEnabled) {
            return
        }

        splashSpaceId = spaceId

        val eventBean = CSCustomEventBean()
        eventBean.eventName = "request_splash_ad"
        eventBean.extendAttribute1 = splashSpaceId
        eventBean.extendAttribute2 = "1"
        reportCustomEvent(
            this,
            eventBean
        )
        onSplashAdRequest(spaceId)

        ServiceHub.getMobClickAgentService()?.onEventObject(
            this,
            "splash_ad_request",
            mutableMapOf("ad_position_id" to spaceId, "ad_channel" to "1")
        )

        // The 10-second cap starts before the ad view gets its unit id, so it covers the whole
        // load.
        longTimer.start()
        adView?.setAdUnitId(spaceId)
        LogUtils.e("baseSpalshMvp", "loadSplashAD")
    }

    /**
     * 满足条件时进入支付页，否则进入主页（广告展示中则等广告结束）
     */
    private fun waitForPayEntry() {
        // System bars are reset on both branches; the default style is applied again only when the
        // custom-bar switch is on.
        if (SwitchConfigManager.isCustomBarStyle()) {
            SystemBarUtils.resetSystemBars(this)
            SystemBarUtils.applySystemBarStyle(this, SystemBarUtils.defaultSystemBarStyle())
        } else {
            SystemBarUtils.resetSystemBars(this)
        }
        val userType = ServiceHub.getUserOperateService()?.getUserType()
        val showPayPage = ServiceHub.getSubModuleInitService()?.isShowPayPage()
        // With pay entry on, the pay page is skipped only when showPayPage is exactly false and
        // userType is non-null and at most 1. Example: false and type 1 routes to main; false and
        // type 2, or null and type 1, routes to pay.
        if (SwitchConfigManager.isPayEntryEnabled() && (showPayPage != false || userType == null || userType > 1)) {
            navigatePayPage()
            return
        }
        // An ad may still be showing, so the jump waits for dismissal, failure or a timer.
        if (adEnabled && !skipSplash) {
            deferredJump = true
        } else {
            navigateToMain()
        }
    }

    private fun navigatePayPage() {
        // With no stored pay-page bean, fall back to the same main-or-defer choice.
        if (SplashPrefs.getPayPageBean() == null) {
            if (adEnabled && !skipSplash) {
                deferredJump = true
            } else {
                navigateToMain()
            }
            return
        }
        val bean = SplashPrefs.getPayPageBean()!!
        // With no route in the bean, non-VIP users go to the service center's pay route tagged
        // orderFrom=splash_page, and VIP users go to main or defer.
        if (bean.realRoutePath.isNullOrEmpty()) {
            if (!UserManager.isVip()) {
                backPressEnabled = true
                val center = ServiceHub.getServiceCenter()!!
                navigateTo(center.getPayPageRoute(), bundleOf("orderFrom" to "splash_page"))
            } else if (adEnabled && !skipSplash) {
                deferredJump = true
            } else {
                navigateToMain()
            }
            return
        }
        // When the bean has a route, it performs the navigation itself; VIP users again skip the
        // pay page.
        if (!UserManager.isVip()) {
            backPressEnabled = true
            SplashPrefs.getPayPageBean()!!.jumpToAnyWhereWithRoute(
                this,
                bundleOf("orderFrom" to "splash_page")
            )
        } else if (adEnabled && !skipSplash) {
            deferredJump = true
        } else {
            navigateToMain()
        }
    }

    protected open fun showUserRiskAuthGuide() {

    }

    protected open fun onFrontEndReadyCallback() {

    }

    protected open fun setupUi() {
        UiHelper.setup(this)
    }

    /**
     * Pay info is requested only when pay entry is enabled; onLoginSuccess runs after the requests
     * are fired.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Risk auth is requested on every login. Its callback drives the guide or pay routing.
        if (messageEvent.message == "EventLogin_1") {
            apiManager.requestUserRiskAuth()
            if (SwitchConfigManager.isPayEntryEnabled()) {
                apiManager.requestPayInfo()
            }
            onLoginSuccess()
        }
    }

    override fun finish() {
        // Reported on every finish of this activity, whatever the reason.
        ServiceHub.getMobClickAgentService()?.onEvent(this, "home.enter")
        super.finish()
    }

    /**
     * OAID未获取到时每200毫秒检查一次，获取成功或等待超过2秒后继续
     */
    private fun checkOAIDGet() {
        // Polls every 200 ms until an OAID is present, the fetch is marked done, or 2 seconds have
        // passed since launchTime. Example: empty at 1900 ms polls again; at 2000 ms login
        // proceeds with an empty OAID.
        if (RequestHeaderStore.getOaid().isEmpty() && !RequestHeaderStore.isGetOaid() && System.currentTimeMillis() - launchTime < 2 * 1000L) {
            Handler(Looper.getMainLooper()).postDelayed({ checkOAIDGet() }, 200L)
            return
        }
        LogUtils.e(
            "checkOAIDGet:time:${
                System.currentTimeMillis() - launchTime
            } isGetOAID:${RequestHeaderStore.isGetOaid()}  oaid:${RequestHeaderStore.getOaid()}"
        )
        requestLogin()
    }

    private fun preloadAds() {
        // Without a preload holder nothing is preloaded. Each slot list is parsed only when its
        // JSON string is non-empty, then preloading starts with the configured count and interval.
        Injected.getPreloadHolder(this)?.also { preloadHolder ->
            if (!SwitchConfigManager.getAdSlotInterstitialFull().isNullOrEmpty()) {
                val adSlotInterstitialFullList: List<AdSlotBean> = JsonUtils.fromJson(
                    SwitchConfigManager.getAdSlotInterstitialFull(),
                    object : TypeToken<List<AdSlotBean>>() {}.type
                )
                preloadHolder.preloadInterstitial(adSlotInterstitialFullList)
            }
            if (!SwitchConfigManager.getAdSlotHorizontalNative().isNullOrEmpty()) {
                val adSlotHorizontalNativeList: List<AdSlotBean> = JsonUtils.fromJson(
                    SwitchConfigManager.getAdSlotHorizontalNative(),
                    object : TypeToken<List<AdSlotBean>>() {}.type
                )
                preloadHolder.preloadNative(adSlotHorizontalNativeList)
            }
            if (!SwitchConfigManager.getAdSlotVerticalNative().isNullOrEmpty()) {
                val adSlotVerticalNativeList: List<AdSlotBean> = JsonUtils.fromJson(
                    SwitchConfigManager.getAdSlotVerticalNative(),
                    object : TypeToken<List<AdSlotBean>>() {}.type
                )
                preloadHolder.preloadNative(adSlotVerticalNativeList)
            }
            preloadHolder.startPreload(
                SwitchConfigManager.getPreloadCount(),
                SwitchConfigManager.getPreloadInterval()
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After login succeeds the back key is consumed and does nothing.
            if (!canExit) return true
            val currentTime = System.currentTimeMillis()
            // Example: a press at t shows the toast; a second press at t+1500 exits, while one at
            // t+2500 shows the toast again and restarts the window.
            if (currentTime - lastBackPressTime <= 2000) {
                AppUtils.exitApp()
            } else {
                lastBackPressTime = currentTime
                ToastUtil.show("再按一次退出应用")
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
        // After returning from a clicked ad, the 5-second cap restarts, the splash view is hidden
        // and the ad is shown again in its container.
        if (pendingResumeAd) {
            pendingResumeAd = false
            LogUtils.e("baseSpalshMvp", "onResume")
            shortTimer.start()
            getSplashContainer()?.visible(false)
            adView?.showAd(getAdContainer())
        }
        // Resumes the long timer if onPause paused it.
        if (longTimer.getState() == 2) {
            longTimer.resume()
        }
        // && binds tighter than ||, so this reads skipSplash || (!adEnabled && backPressEnabled).
        // Example: ads off and a return from the pay page goes to main.
        if (skipSplash || !adEnabled && backPressEnabled) {
            navigateToMain()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused so time spent in the background does not use up the ad wait.
        if (longTimer.getState() == 1) {
            longTimer.pause()
        }
    }

    /**
     * 显示引导页，没有引导页数据时直接进入下一步
     */
    private fun showGuidePage() {
        // With no guide data, routing goes straight to the pay-or-main step.
        if (SplashPrefs.getGuidePageList().isNullOrEmpty()) {
            waitForPayEntry()
            return
        }
        // Clears the guide switch so later launches do not show the guide again.
        SwitchConfigManager.setShowGuidePage(false)
        var list: List<ReloadingBean>? = null
        // With face auth off, face-related pages are removed; if that leaves none, the full stored
        // list is sent instead.
        if (!SwitchConfigManager.isFaceAuthEnabled()) {
            // 移除人脸相关的引导页
            list = SplashPrefs.getGuidePageList()!!.filter {
                !AuthConstant.isFace(it.functionId)
            }
        }
        backPressEnabled = true
        // Falls back to a fixed route when the service center gives none.
        val route = ServiceHub.getServiceCenter()?.getGuidePageRoute()
            ?: "/servicecenter/entrance/GuidePageActivity"
        navigateTo(
            route,
            bundleOf(
                "guidePageList"
                        to
                        if (list.isNullOrEmpty()) SplashPrefs.getGuidePageList() else list
            )
        )
    }


}
