/*
 * Runs the splash screen: it gates startup on the user agreement, waits briefly for the OAID,
 * requests config, and on a login event decides whether to show a splash ad and where to navigate
 * next. Control runs from onCreate, either straight to requestSplashConfig or through the
 * agreement popup, then acceptAgreementOpreate and the OAID poll. Later the "EventLogin_1" event
 * leads to onLoginSuccess and loadSplashAd, while onTokenReady picks the guide page, a pay or
 * reloading route, or the main route. The flags adSplashEnabled, guideShown, navigating and
 * splashPending are shared across these steps, and onResume re-reads them to decide whether to
 * open the main page.
 */
package com.elvivan.module.basepage.activity

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.ads.adapter.AdPreloader
import app.ads.adapter.ViewAd
import app.ui.ViewUtils
import appconfig.SubscribeRouteHelper
import ZenveRex.SwitchConfigManager
import mivarex.access.Injected
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.blankj.utilcode.util.oRTecr1h5MeIRTrt6hRf_2
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.util.CSBaseSplashApiManager
import com.elvivan.module.basepage.widget.dialog.CSUserAgreementXPopup
import com.lxj.xpopup.core.BasePopupView
import dialog.DialogUtils
import event.MessageEvent
import eventbus.EventBusHelper
import json.JsonUtils
import me.charity.core.base.activity.BaseMvpActivity
import mvp.BasePresenter
import mvp.BaseView3
import oaid.OaidHelper
import com.lxj.xpopup.interfaces.SimpleCallback
import remoteconfig.ConfigCenter
import report.ReportApi
import app.ui.ArouterHost
import service.ServiceLocator
import splash.SplashAdUtil
import splash.SplashLocalConfig
import app.realm.ToastHelper as ToastUtils2
import user.UserState

/**
 * Splash / 开屏页 Activity 基类：处理用户协议、OAID 等待、配置请求、开屏广告以及后续页面跳转。
 *
 * @param <VB> ViewBinding 类型
 * @param <V>  MVP View 接口类型
 * @param <P>  MVP Presenter 类型
 */
abstract class BaseSplashMvpActivity<VB : ViewBinding?, V : BaseView3?, P : BasePresenter<V>?>
    : BaseMvpActivity<VB, V, P>() {

    // ==================== 配置 API ====================

    val apiManager: CSBaseSplashApiManager by lazy {
        // The manager and its callback are built on first access, so the callback is attached once
        // per activity instance.
        val manager = CSBaseSplashApiManager(this)
        manager.setCallback(SplashApiCallback(this))
        manager
    }

    // ==================== Lifecycle ====================

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // splashStartTime is the base for the 2-second OAID wait and the elapsed-time strings;
        // acceptAgreementOpreate and onLoginSuccess reset it.
        splashStartTime = System.currentTimeMillis()
        // Users who accepted earlier go straight to the config request; otherwise the request
        // waits until acceptAgreementOpreate runs.
        if (SplashLocalConfig.isAcceptAgreement2()) {
            requestSplashConfig()
        } else {
            //切换首次启动流程
            checkAgreementBeforeStart()
        }
    }

    override
    /**
     * Returns the negation of the base class value, so the base default is flipped here and
     * subclasses may override again.
     */
    open fun isCreateBaseTitleBar(): Boolean {
        //取消标题栏初始化
        return !super.isCreateBaseTitleBar()
    }

    override
    /**
     * Negates the base value, which decides whether this activity receives messageEventBusMain
     * events.
     */
    open fun isRegisterEventBus(): Boolean {
        return !super.isRegisterEventBus()
    }

    override
    open fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    // ==================== 用户协议流程 ====================

    /**
     * 未同意协议时展示协议弹窗：点击协议条款跳转协议页，同意则继续初始化，拒绝则展示挽留弹窗。
     */
    open fun checkAgreementBeforeStart() {
        // The first lambda forwards the tapped agreement type to startAgreementActivity; the
        // second takes the user's choice, where true accepts and false opens the retain popup.
        SplashAdUtil.showAdFlow(
                this,
                { this.startAgreementActivity(it) },
                { agreed -> if (agreed) this.acceptAgreementOpreate() else this.showRetainXPopup() }
        )
        // The hook fires as soon as the flow is started, whereas showUserAgreementPopup fires it
        // only from the popup's onShow.
        this.onAgreementDialogShown()
    }

    // 未被读取的状态标记
    private var loginFinished = false
    private var isRetainShown = false

    // 上次按下返回键的时间
    private var lastBackPressTime: Long = 0

    // ==================== 生命周期超时与广告实例 ====================

    /** 开屏广告加载超时计时（10 秒） */
    private val longCountDownTimer: CountDownTimer by lazy {
        // 10000 ms total with 1000 ms ticks, bound to the activity lifecycle; onPause and onResume
        // treat state 1 as running and state 2 as paused.
        val timer = CountDownTimer(this.lifecycle, 10000, 1000)
        timer.setListener(TimeoutListener(this))
        timer
    }
    /** 回到前台后展示广告的超时计时（5 秒） */
    private val shortCountDownTimer: CountDownTimer by lazy {
        // 5000 ms total with 1000 ms ticks; it is started only from onResume when loginFlagPending
        // is true.
        val timer = CountDownTimer(this.lifecycle, 5000, 1000)
        timer.setListener(ShortTimeoutListener(this))
        timer
    }
    // ==================== 广告辅助 ====================

    private val adHelper: ViewAd? by lazy {
        // A null view from Injected disables the splash ad in loadSplashAd; the listener is
        // attached once, when the helper is first built.
        val helper = Injected.getAdView(this)
        helper?.setAdListener(SplashAdListener(this))
        helper
    }
    // 回到前台时需要继续展示广告的标记
    private var loginFlagPending: Boolean = false

    // 开屏页计时起点
    private var splashStartTime: Long = 0L

    // 为 false 时拦截返回键
    private var backPressEnabled: Boolean = true
    // ==================== 配置 ====================

    /**
     * 获取开屏广告容器。
     *
     * @return 若返回 {@code null}，开屏广告不会加载
     */
    abstract fun adContainer(): ViewGroup?

    /**
     * 获取广告展示时需要隐藏的容器。
     *
     * @return 若返回 {@code null}，开屏广告不会加载
     */
    abstract fun hotSplashContainer(): ViewGroup?

    /** 当广告位ID被确定后的回调，子类可覆写以加载广告 */
    open fun onSpaceIdReady(spaceId: String) {
        // 默认实现为空
    }

    // ==================== 广告加载流程 ====================

    private var adSplashEnabled: Boolean = true

    // 当前开屏广告位ID
    private var splashSpaceId: String = ""

    /**
     * 加载开屏广告的完整流程。
     *
     * <p>流程：解析广告配置 → 检查容器是否可用 → 上报广告请求事件 → 启动加载超时监听 → 加载广告。</p>
     */
    private fun loadSplashAd() {
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:" + (System.currentTimeMillis() - splashStartTime))
        // The switch gives the default; a parsed remote bean overrides it, and the checks below
        // can only turn it off.
        adSplashEnabled = SwitchConfigManager.isSplashAdEnabled()
        // 1. 解析广告配置
        val config = ConfigCenter.getConfigValue("gromoreSplash", "spashCodeLaunch")
        var spaceId: String = ""
        if (config != null) {
            // With no config or a failed parse, the switch value stays and spaceId stays empty;
            // for example status 1 with spaceId "x" enables the ad for "x", and status 0 disables
            // it.
            val bean: ADSenceConfigBean? = JsonUtils.fromJson(config.toString(), ADSenceConfigBean::class.java)
            if (bean != null) {
                adSplashEnabled = bean.status == 1
                spaceId = bean.spaceId ?: ""
            }
        }
        // A missing container or ad view disables the ad whatever the config says; reading
        // adHelper here also triggers its lazy creation.
        if (hotSplashContainer() == null || adContainer() == null || adHelper == null) {
            this.adSplashEnabled = false
        }
        val serviceCenter = ServiceLocator.getServiceCenter()
        // vipFlag is true only when a service center exists and its config reports the old-login
        // VIP case.
        val vipFlag: Boolean = serviceCenter != null && serviceCenter.config.isOldLoginGetVip()
        // A first launch gets no ad unless vipFlag is set: a launch count of 1 with vipFlag false
        // disables it, while a count of 2 keeps it.
        if (SplashLocalConfig.getAppLaunchTimes() <= 1 && !vipFlag) {
            adSplashEnabled = false
        }
        // Returning early skips the timer and reporting; with adSplashEnabled false, the
        // navigation methods go to the main route instead of setting splashPending.
        if (!adSplashEnabled) {
            return
        }
        // 2. 缓存广告位ID
        this.splashSpaceId = spaceId
        // The subclass hook runs before reporting and before the timeout starts, so a subclass can
        // begin its own load here.
        this.onSpaceIdReady(spaceId)
        // 3. 上报广告请求事件
        val mobClickService = ServiceLocator.getMobClickAgentService()
        if (mobClickService != null) {
            // LinkedHashMap keeps the keys in insertion order; the channel is always "1".
            val rqMap: MutableMap<String, String> = LinkedHashMap<String, String>()
            rqMap.put("ad_position_id", spaceId)
            rqMap.put("ad_channel", "1")
            mobClickService.onEventObject(this, "splash_ad_request", rqMap)
        }
        // The same request is reported a second time through ReportApi, carrying the cached space
        // ID.
        val eventBean1: CSCustomEventBean = CSCustomEventBean()
        eventBean1.eventName = "request_splash_ad"
        eventBean1.extendAttribute1 = this.splashSpaceId
        eventBean1.extendAttribute2 = "1"
        ReportApi.reportCustomEvent(this, eventBean1)
        // 4. 启动超时监听
        longCountDownTimer.start()
        // 5. 加载广告
        adHelper?.setAdUnitId(spaceId)
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "startLoadAd")
    }

    /**
     * These empty hooks are not called from this class's methods; subclasses override them.
     */
    open fun onSplashAdReady() {
        // 默认实现为空
    }

    open fun onSplashAdDisplayed() {
        // 默认实现为空
    }

    open fun onSplashAdSkipped() {
        // 默认实现为空
    }

    open fun onSplashAdTimeout() {
        // 默认实现为空
    }

    open fun onAdEcpmReported(ecpm: String, networkType: String) {}

    open fun onAgreementDialogShown() {}

    // 广告展示中，等待广告结束后再跳转
    private var splashPending = false

    // 广告流程已结束
    private var guideShown = false

    // 已跳转到其他页面
    private var navigating = false

    // 协议弹窗已展示
    private var agreementPopupShown = false

    /**
     * Navigating is also set by the guide and pay branches; in onResume, with the ad disabled, it
     * makes the activity open the main route.
     */
    fun setNavigating(navigating: Boolean) {
        this.navigating = navigating
    }

    fun isNavigating(): Boolean {
        return navigating
    }

    /**
     * Reads the same persisted flag that onCreate checks.
     */
    fun isAcceptAgreed(): Boolean {
        return SplashLocalConfig.isAcceptAgreement2()
    }

    @ClickThrottle
    open fun showRetainXPopup() {
        // The retain popup reports its result through RetainPopupCallback.
        SplashAdUtil.showRetainPopup(this, RetainPopupCallback(this))
    }

    @ClickThrottle
    open fun acceptAgreementOpreate() {
        // Acceptance is persisted first, so a later start skips the agreement. SDK and
        // ServiceLocator setup happen only after consent, and the timer is reset so the 2-second
        // OAID window counts from acceptance.
        SplashLocalConfig.setAcceptAgreement(true)
        ServiceLocator.getServiceCenter()?.initSdk(application)
        ServiceLocator.init(application)
        splashStartTime = System.currentTimeMillis()
        checkOaidThenInit()
    }

    @ClickThrottle
    fun startAgreementActivity(type: Int) {
        // The agreement type travels in the bundle under the key "type".
        ArouterHost.navigate(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * Preloads ads, then opens the main route. onResume calls it on every resume while guideShown
     * is true, or while the ad is off and navigating is set.
     */
    @ClickThrottle
    private fun startActivityAndPreloadAds() {
        // 预加载广告资源
        preloadAds()
        // 打开主页
        this.openMainRoute()
    }

    open fun openMainRoute() {
        // The !! throws if no service center is registered.
        val serviceCenter = ServiceLocator.getServiceCenter()!!
        ArouterHost.navigate(this, serviceCenter.getConfig().mainRouterPath, null, true)
    }

    override fun finish() {
        // Every finish call reports "home.enter" when the analytics service exists.
        ServiceLocator.getMobClickAgentService()?.onEvent(this, "home.enter")
        super.finish()
    }

    open fun showUserAgreementPopup() {
        // The popup closes on the back key but not on outside taps. onShow records
        // agreementPopupShown and fires the hook only once the popup is visible, and the choice
        // handling matches checkAgreementBeforeStart.
        val builder = XPopup.Builder(this).dismissOnBackPressed(true).hasShadowBg(false).dismissOnTouchOutside(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        agreementPopupShown = true
                        onAgreementDialogShown()
                    }
                })
        val popup = CSUserAgreementXPopup(this)
        popup.setOnAgreementClickListener { type -> startAgreementActivity(type) }
        popup.setOnXPopupClickListener { agreed ->
            if (agreed) {
                acceptAgreementOpreate()
            } else {
                showRetainXPopup()
            }
        }
        builder.asCustom(popup).show()
    }

    open fun requestSplashConfig() {
        // This is the single entry point both for returning users and for the path after agreement
        // and the OAID wait.
        apiManager.requestConfig()
    }

    /**
     * OAID 尚未获取且等待未超过 2 秒时，每 200ms 重新检查一次，之后请求配置。
     */
    private fun checkOaidThenInit() {
        // Polls every 200 ms while the OAID is empty, not yet obtained and under 2000 ms old. For
        // example, if it is still empty at 1900 ms, the next check near 2100 ms falls through and
        // config is requested without an OAID, so there are about ten polls at most.
        if (OaidHelper.getOaid().isEmpty() && !OaidHelper.isOaidObtained()
                && System.currentTimeMillis() - splashStartTime < 2000L) {
            Handler(Looper.getMainLooper()).postDelayed({ checkOaidThenInit() }, 200L)
            return
        }
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("checkOAIDGet:time:"
                + (System.currentTimeMillis() - splashStartTime) + " isGetOAID:"
                + OaidHelper.isOaidObtained() + "  oaid:"
                + OaidHelper.getOaid())
        requestSplashConfig()
    }

    // ==================== 登录回调 ====================

    open fun onLoginSuccess() {
        // The timer is reset just before loadSplashAd, which measures from this point.
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:" + (System.currentTimeMillis() - this.splashStartTime))
        splashStartTime = System.currentTimeMillis()
        // 登录成功，开始广告获取流程
        this.loadSplashAd()
        // From here on the back key is swallowed by onKeyDown.
        backPressEnabled = false
        val eventBean: CSCustomEventBean = CSCustomEventBean()
        eventBean.eventName = "app_launch"
        eventBean.extendAttribute1 = "cold"
        ReportApi.reportCustomEvent(this, eventBean)
        // The five fetches are started in this order after the ad decision; their results return
        // through the manager's callback.
        this.apiManager.fetchConfig()
        apiManager.fetchAdConfig()
        apiManager.fetchUserInfo()
        apiManager.fetchPopup()
        apiManager.fetchStartup()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the back key is disabled, the press is consumed. Otherwise, a press more than 2000 ms
        // after the last one records the time and shows a toast, and a press within 2000 ms takes
        // the other branch. For example, presses at 0 and 1500 take the second branch; presses at
        // 0 and 2500 show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressEnabled) {
                return true
            }
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                ToastUtils2.showShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528")
            } else {
                oRTecr1h5MeIRTrt6hRf_2.TvahvnvFfnZLeUTc6cFc()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Reading state here creates the lazy timer even when no ad was requested; a running timer
        // (state 1) is paused.
        super.onPause()
        // 运行中的超时计时在切到后台时暂停
        if (longCountDownTimer.state == 1) {
            longCountDownTimer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "onResume")
        // When pending, the 5-second timer starts, the hot-splash container is hidden and the ad
        // view is attached to the ad container.
        if (loginFlagPending) {
            shortCountDownTimer.start()
            val group = hotSplashContainer()
            if (group != null) {
                ViewUtils.setVisible(group, false)
            }
            adHelper?.attachToContainer(this.adContainer())
        }
        // 暂停中的超时计时恢复
        if (longCountDownTimer.state == 2) {
            longCountDownTimer.resume()
        }

        // Opens the main route when the ad flow has ended, or when the ad is off and a navigation
        // has already happened, such as on returning from the guide or pay page.
        if (guideShown || (!adSplashEnabled && this.navigating)) {
            startActivityAndPreloadAds()
        }
    }

    open fun onTokenReady() {
        // The guide switch chooses the guide path; showGuidePageOrContinue may still fall back to
        // continueAfterLogin.
        if (SwitchConfigManager.isGuidePageEnabled()) {
            // 有引导页配置，走引导页流程
            showGuidePageOrContinue()
        } else {
            continueAfterLogin()
        }
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:" + (System.currentTimeMillis() - this.splashStartTime))
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Only "EventLogin_1" is handled, and only after registerLoginCallback has registered this
        // activity. The guide and VIP fetches start before onLoginSuccess, each depending on its
        // switch.
        if (messageEvent.eventName == "EventLogin_1") {
            if (SwitchConfigManager.isGuidePageEnabled()) {
                apiManager.fetchGuideConfig()
            }
            if (SwitchConfigManager.isCanOpenScreenPay()) {
                apiManager.fetchVipInfo()
            }
            this.onLoginSuccess()
        }
    }

    open fun registerLoginCallback() {
        EventBusHelper.register(this)
    }

    // ==================== 跳转逻辑 ====================

    /**
     * 有引导页数据时跳转引导页，否则继续后续流程。
     */
    private fun showGuidePageOrContinue() {
        val guidePageList = SplashLocalConfig.getGuidePageList()
        // A null or empty stored list skips the guide.
        if (guidePageList.isNullOrEmpty()) {
            continueAfterLogin()
            return
        }
        // The switch is cleared before navigating, so a later onTokenReady goes straight to
        // continueAfterLogin.
        SwitchConfigManager.setGuidePageEnabled(false)
        var filteredList: List<ReloadingBean>? = null
        // Face-related entries are removed only when the face feature is off; for example [face,
        // other] becomes [other], and a list that empties skips the guide.
        if (!SwitchConfigManager.isFaceEnabled()) {
            // 未开启人脸功能时过滤掉人脸相关引导页
            filteredList = SplashLocalConfig.getGuidePageList()!!.filter { !AuthConstant.isFace(it.functionId) }
            if (filteredList.isEmpty()) {
                continueAfterLogin()
                return
            }
        }
        // Set before navigating, so the next onResume opens the main route when the ad is
        // disabled.
        navigating = true
        val path: String = ServiceLocator.getServiceCenter()?.getGuideRoute()
                ?: "/servicecenter/entrance/GuidePageActivity"
        // A null filteredList, meaning face is enabled, sends the full stored list; an empty
        // filtered list cannot reach this line.
        ArouterHost.navigate(this, path,
                bundleOf("guidePageList" to if (filteredList.isNullOrEmpty()) SplashLocalConfig.getGuidePageList() else filteredList))
    }

    private fun continueAfterLogin() {
        // 1. 订阅流程
        if (SwitchConfigManager.isAliPaySubscribeEnabled()) {
            // Both branches prepare the subscribe flow; only the enabled branch also starts it
            // with the default route, and the navigation decision below runs either way.
            SubscribeRouteHelper.prepareSubscribeFlow(this)
            SubscribeRouteHelper.startSubscribeFlow(this, SubscribeRouteHelper.defaultSubscribeRoute())
        } else {
            SubscribeRouteHelper.prepareSubscribeFlow(this)
        }

        val hasVip: Int? = ServiceLocator.getUserOperateService()?.getVipLevel()
        val today: Boolean? = ServiceLocator.getSubModuleInitService()?.isInitFinished()

        // Takes the reloading route when screen pay is on and the init state is unknown or
        // finished, or the VIP level is unknown or above 1. For example, init false with VIP 0
        // falls through, while VIP 2 takes the route; otherwise it waits for a running ad or opens
        // the main route.
        if (SwitchConfigManager.isCanOpenScreenPay() && (today == null || (today || (hasVip == null) || (hasVip > 1)))) {
            handleReloadingRoute()
        } else if (adSplashEnabled && !guideShown) {
            // 广告展示中，等广告结束后再跳转
            splashPending = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    /**
     * 非会员跳转付费页（有重定向目标时跳转该目标），否则进入主页或等待广告结束。
     */
    private fun handleReloadingRoute() {
        // With no reloading bean, it makes the same choice between waiting for the ad and opening
        // the main route.
        if (SplashLocalConfig.getReloadingBean() == null) {
            if (adSplashEnabled && !guideShown) {
                splashPending = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        val realRoutePath = SplashLocalConfig.getReloadingBean()!!.realRoutePath
        // With an empty route, non-VIP users go to the pay route tagged "splash_page", and VIP
        // users wait for the ad or go to the main route.
        if (realRoutePath.isNullOrEmpty()) {
            if (!UserState.isVip()) {
                navigating = true
                val serviceCenter = ServiceLocator.getServiceCenter()!!
                ArouterHost.navigate(this, serviceCenter.getPayRoute(), bundleOf("orderFrom" to "splash_page"))
            } else if (adSplashEnabled && !guideShown) {
                splashPending = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        if (!UserState.isVip()) {
            navigating = true
            // With a non-empty route, the bean performs the navigation itself with the same
            // "splash_page" tag.
            SplashLocalConfig.getReloadingBean()!!.jumpToAnyWhereWithRoute(this, bundleOf("orderFrom" to "splash_page"))
        } else if (adSplashEnabled && !guideShown) {
            splashPending = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    private fun preloadAds() {
        // A null preloader means nothing is preloaded.
        val interstitialAd: AdPreloader? = Injected.getAdPreloader(this)
        if (interstitialAd != null) {
            //预加载插屏全屏广告
            val fullAds: String? = SwitchConfigManager.getAdSlotInterstitialFullJson()
            // Each slot group is parsed only when its JSON is non-empty.
            if (!fullAds.isNullOrEmpty()) {
                val slotIds: List<Any> = JsonUtils.fromJson(fullAds, InterstitialFullListType().type)
                interstitialAd.setTrackingUrls(slotIds)
            }

            //预加载横向原生广告
            val horizontalSlot: String? = SwitchConfigManager.getAdSlotHorizontalNativeJson()
            if (!horizontalSlot.isNullOrEmpty()) {
                val horizontalConfigs: List<Any> = JsonUtils.fromJson(horizontalSlot, HorizontalNativeListType().type)
                // Horizontal and vertical configs both go to setPreloadIds, with the vertical call
                // made after the horizontal one.
                interstitialAd.setPreloadIds(horizontalConfigs)
            }

            //预加载竖向原生广告
            val verticalSlot: String? = SwitchConfigManager.getAdSlotVerticalNativeJson()
            if (!verticalSlot.isNullOrEmpty()) {
                val verticalConfigs: List<Any> = JsonUtils.fromJson(verticalSlot, VerticalNativeListType().type)
                interstitialAd.setPreloadIds(verticalConfigs)
            }
            // Dimensions are set whenever a preloader exists, even if no slot JSON was present.
            interstitialAd.setDimensions(SwitchConfigManager.getAdSlotWidth(), SwitchConfigManager.getAdSlotHeight())
        }
    }
}
