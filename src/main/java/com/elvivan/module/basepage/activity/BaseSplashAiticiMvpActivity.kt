/*
 * Runs a splash screen through privacy consent, a server check, an optional first-launch guide or
 * login/VIP detour and an optional splash ad, then routes to the main page and preloads the other
 * ad slots. onCreate either calls handleAdEnabled at once or shows the agreement popup, whose
 * acceptance waits for the OAID before the api manager's callback reaches handleLaunchFlow.
 * Boolean fields are shared between ad callbacks, timers and navigation: pendingAgreementShow
 * means navigation is waiting for the ad, and adFinished means the ad or its timeout is over, so
 * whichever side comes second calls startActivityAndPreloadAds. Login, guide and SDK requests wait
 * behind acceptAgreementPoint and are replayed by markAgreementAccepted.
 */
package com.elvivan.module.basepage.activity

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import ad.SplashAd
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.interfaces.SimpleCallback
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.basepage.util.CSBaseSplashAiticiApiManager
import com.elvivan.module.basepage.widget.dialog.CSUserAgreementXPopup
import com.lxj.xpopup.core.BasePopupView
import common.PopupHelper
import common.SpConfig
import config.AppConfig
import config.StatusBarUtils
import event.MessageEvent
import ext.startPage
import ext.visible
import inject.Injected
import json.JsonUtils
import me.charity.core.base.activity.BaseMvpActivity
import mvp.BasePresenter
import mvp.BaseView3
import oaid.OaidHelper
import popup.PopupFactory
import remoteconfig.RemoteConfig
import router.navigateTo as startRouteActivity
import sdk.SdkInitHelper
import service.ServiceLocator
import app.realm.ToastHelper
import user.VipHelper

/**
 * Subclasses supply the binding, view and presenter types, the two view groups and optional hooks;
 * if either view group is null, onLoginSuccess turns the splash ad off.
 */
abstract class BaseSplashAiticiMvpActivity<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> : BaseMvpActivity<VB, V, P>() {
    /**
     * Gates onLoginFinished, requestGuidePage and requestSdkInit; markAgreementAccepted is what
     * sets it.
     */
    private var acceptAgreementPoint = false
    /**
     * Set when navigation is ready but the ad is still running; the ad close and fail callbacks,
     * the 10-second timer and onLoginSuccess (when the ad turns out disabled) read it and
     * navigate.
     */
    private var pendingAgreementShow = false // 开屏广告结束后再跳转
    private var loginSuccessReceived = false // 标记登录成功事件是否已接收
    /**
     * Set on an ad click; the next onResume then starts the hot timer, hides the splash content
     * and reattaches the ad.
     */
    private var loginFlagPending = false // 回到页面时重新展示开屏广告
    private var agreementPopupShown = false
    private var adFinished = false
    /**
     * This and sdkInitRequested record requests made before consent so markAgreementAccepted can
     * replay them.
     */
    private var guidePageRequested = false
    private var sdkInitRequested = false
    /**
     * Reset in onCreate, acceptAgreementOpreate and onLoginFinished; drives the 2-second OAID wait
     * and the logged durations.
     */
    private var startTime = 0L
    /**
     * Starts true, so until onLoginSuccess decides otherwise every navigation path defers through
     * pendingAgreementShow instead of leaving at once.
     */
    private var adSplashEnabled = true
    private var adContainerAnnotation = ""
    /**
     * Called from onLoginSuccess only when the splash ad stays enabled; the id may be an empty
     * string when the remote config has none.
     */
    open fun onSpaceIdReady(spaceId: String) {
        // 广告的广告位唯一id出来后调用此方法
    }

    abstract fun getAdContainer(): ViewGroup?
    open fun initThemeStyle() {
    }
    abstract fun getSplashContentView(): ViewGroup?
    open fun initAdCloseView() {}
    open fun initSkipView() {}
    open fun initAdContentView() {}
    open fun onAgreementShow() {}
    open fun onBidsLoaded(ecpm: String, networkType: String) {
    }

    /**
     * A 10-second lifecycle-bound fallback, started when the splash ad load begins, so adFinished
     * becomes true even if the ad never reports closing or failing; onPause and onResume pause and
     * resume it.
     */
    private val clickAliPayJoinPoint by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            addListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish(totalTime: Long) {
                    adFinished = true
                    if (pendingAgreementShow) {
                        startActivityAndPreloadAds()
                    }
                }

            })

        }
    }

    //热启动开屏广告处理
    private val hotSplashTimer by lazy {
        // Started in onResume after an ad click; unlike the cold-start timer it navigates on
        // finish without checking pendingAgreementShow.
        CountDownTimer(lifecycle, 5000L, 1000L).apply {
            addListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish(totalTime: Long) {
                    adFinished = true
                    startActivityAndPreloadAds()
                }
            })
        }
    }

    /**
     * Returns the opposite of the base class answer; messageEventBusMain below relies on receiving
     * bus events.
     */
    override fun isRegisterEventBus(): Boolean {
        //是否注册事件分发
        return !super.isRegisterEventBus()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun isCanShowHotSplash(): Boolean {
        // 是否显示热启动开屏广告
        return !super.isCanShowHotSplash()
    }

    /**
     * 开屏广告
     */
    private val adHelperLazy by lazy {
        // May be null when no splash ad is injected, which onLoginSuccess treats as ad disabled.
        // Close and failure both count as finished; a click sets loginFlagPending for the return
        // in onResume.
        Injected.getSplashAd(this)?.apply {
            addListener(object : SplashAd.Listener {
                override fun onAdShow(ad: Any) {
                    LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "Ad shown: $ad")
                }

                override fun onAdClosed(ad: Any) {
                    LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "Ad closed: $ad")
                    adFinished = true
                    if (pendingAgreementShow) {
                        startActivityAndPreloadAds()
                    }
                }

                override fun onAdFailed(ad: Any?, code: Int, msg: String) {
                    LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "Ad failed, code: $code, message: $msg")
                    adFinished = true
                    if (pendingAgreementShow) {
                        startActivityAndPreloadAds()
                    }
                }

                override fun onAdClicked(ad: Any?) {
                    LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "onAdClicked->${ad}")
                    loginFlagPending = true
                }
            })
        }
    }

    /**
     * Both success and error continue to handleLaunchFlow, so a failed request never blocks the
     * launch; the same manager later sends the config, user and order requests.
     */
    val adEnabled by lazy {
        CSBaseSplashAiticiApiManager(this).apply {
            setListener(object : CSBaseSplashAiticiApiManager.Listener {
                override fun onSuccess(result: String) {
                    handleLaunchFlow()
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.n8FI2B84RdnhWdrv2Fra("onError->code=${code},msg=${msg}")
                    handleLaunchFlow()
                }

            })
        }
    }

    @ClickThrottle
    open fun showRetainXPopup() {
        PopupHelper.showRetainXPopup(this) {
            acceptAgreementOpreate()
        }
    }

    /**
     * Each slot list is parsed from JSON only when its config string is non-empty; horizontal and
     * vertical native lists both go through setPreloadIds, and the dimensions are set every time.
     * Nothing happens if no instance is injected.
     */
    private fun preloadAds() {
        Injected.getInstance(this)?.apply {
            if (!AppConfig.getAdSlotInterstitialFull()
                    .isNullOrEmpty()
            ) {
                val adSlotInterstitialFullList = JsonUtils.fromJson<List<ADSenceConfigBean>>(
                    AppConfig.getAdSlotInterstitialFull(),
                    object : TypeToken<List<ADSenceConfigBean>>() {}.type
                )
                setAdListener(adSlotInterstitialFullList)
            }
            if (!AppConfig.getAdSlotHorizontalNative()
                    .isNullOrEmpty()
            ) {
                val adSlotHorizontalNativeList = JsonUtils.fromJson<List<ADSenceConfigBean>>(
                    AppConfig.getAdSlotHorizontalNative(),
                    object : TypeToken<List<ADSenceConfigBean>>() {}.type
                )
                setPreloadIds(adSlotHorizontalNativeList)
            }
            if (!AppConfig.getAdSlotVerticalNative()
                    .isNullOrEmpty()
            ) {
                val adSlotVerticalNativeList = JsonUtils.fromJson<List<ADSenceConfigBean>>(
                    AppConfig.getAdSlotVerticalNative(),
                    object : TypeToken<List<ADSenceConfigBean>>() {}.type
                )
                setPreloadIds(adSlotVerticalNativeList)
            }
            setDimensions(
                AppConfig.getAdWidth(),
                AppConfig.getAdHeight()
            )
        }
    }

    /**
     * With no reloading bean the user goes straight to main navigation. With a bean, non-VIP users
     * are sent to the VIP page when realRoutePath is empty or to the bean's own route otherwise,
     * while VIP users fall through to main navigation, deferred while the ad runs.
     */
    private fun startLoginPage() {
        if (SpConfig.getReloadingBean() == null) {
            // 有开屏广告时等广告结束后再跳转
            if (adSplashEnabled && !adFinished) {
                pendingAgreementShow = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        // The non-null assertion relies on the bean being unchanged since the null check above.
        val jumpBean = SpConfig.getReloadingBean()!!
        if (jumpBean.realRoutePath.isNullOrEmpty()) {
            if (!VipHelper.isVip()) {
                // Marks the detour so onResume, on the way back, can navigate to the main page
                // when the splash ad is disabled.
                jumpToGuide = true
                val center = ServiceLocator.getServiceCenter()!!
                startRouteActivity(center.getVipPagePath(), bundleOf("orderFrom" to "splash_page"))
            } else if (adSplashEnabled && !adFinished) {
                pendingAgreementShow = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        if (!VipHelper.isVip()) {
            jumpToGuide = true
            SpConfig.getReloadingBean()!!.jumpToAnyWhereWithRoute(this, bundleOf("orderFrom" to "splash_page"))
        } else if (adSplashEnabled && !adFinished) {
            pendingAgreementShow = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    /**
     * 等待获取oaid（最多2秒）后再请求
     */
    fun checkOaidAndLoad() {
        // Proceeds once the OAID is non-empty, its fetch has finished, or 2000 ms have passed;
        // otherwise it polls again every 200 ms. If the OAID never arrives, about ten polls run
        // before the timeout lets the request go out.
        if (OaidHelper.getOaid().isNotEmpty() || OaidHelper.isGetOaid() || System.currentTimeMillis() - startTime >= 2000L) {
            LogUtils.n8FI2B84RdnhWdrv2Fra("checkOAIDGet:time:${(System.currentTimeMillis() - startTime)} isGetOAID:${OaidHelper.isGetOaid()}  oaid:${OaidHelper.getOaid()}")
            handleAdEnabled()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                checkOaidAndLoad()
            }, 200)
        }
    }


    private fun handleLoginPage() {
        if (AppConfig.isLightStatusBar()) {
            StatusBarUtils.transparentStatusBar(this)
            StatusBarUtils.setStatusBarStyle(this, StatusBarUtils.getLightStyle())
        } else {
            StatusBarUtils.transparentStatusBar(this)
        }
        val userType = ServiceLocator.getUserOperateService()?.getUserType()
        val isInitFinished = ServiceLocator.getSubModuleInitService()?.isInitFinished()
        // isInitFinished true or null always sends the user to startLoginPage; when it is false,
        // only a null userType or one above 1 does. For example, false with userType 1 skips the
        // login branch.
        if (AppConfig.isLoginRequired() && (isInitFinished != false || userType == null || userType > 1)) {
            startLoginPage()
            return
        }
        if (adSplashEnabled && !adFinished) {
            pendingAgreementShow = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    /**
     * 广告检查并开始加载
     */
    open fun handleAdEnabled() {
        adEnabled.requestAdValue()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "onResume")
        // Returning after an ad click: the splash content is hidden and the ad reattached while
        // the 5-second timer bounds the wait.
        if (loginFlagPending) {
            hotSplashTimer.start()
            getSplashContentView()?.apply {
                visible(false)
            }
            val adAdapter = adHelperLazy
            adAdapter?.attachToContainer(getAdContainer())
        }
        // Paired with onPause, which pauses the timer only in state 1; it is resumed here only in
        // state 2.
        if (clickAliPayJoinPoint.state == 2) {
            clickAliPayJoinPoint.resume()
        }
        // Reads as adFinished || (!adSplashEnabled && jumpToGuide): navigate once the ad is over,
        // or on return from the guide or VIP page when there is no ad.
        if (adFinished || !adSplashEnabled && jumpToGuide) {
            startActivityAndPreloadAds()
        }
    }

    var jumpToGuide = false


    override fun onPause() {
        super.onPause()
        if (clickAliPayJoinPoint.state == 1) {
            clickAliPayJoinPoint.pause()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        if (SpConfig.isAgreePrivacy()) { // 已同意协议
            handleAdEnabled()
        } else {
            showAgreementDialog()
        }
    }

    private var canExit = false
    /**
     * 监听返回键
     */
    private var clickWxPayJoinPoint: Long = 0

    /**
     * Cleared in onLoginFinished, after which every back press is swallowed.
     */
    private var backPressEnabled = true

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // First press shows a toast and starts the window; a second press within 2000 ms takes the
        // else branch. With presses at 0 ms and 1500 ms the second one hits the else branch; with
        // presses at 0 ms and 2500 ms it shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressEnabled) {
                return true // 拦截返回键
            }
            val currentTime = System.currentTimeMillis()
            if (currentTime - clickWxPayJoinPoint > 2000) {
                clickWxPayJoinPoint = currentTime
                ToastHelper.showShort("再按一次退出应用")
                return true // 消费返回键事件
            } else {
                com.blankj.utilcode.util.braleNor_2.TvahvnvFfnZLeUTc6cFc()
                return true // 消费返回键事件
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示用户协议
     */
    open fun showAgreementDialog() {
        PopupHelper.showUserAgreementXPopup(this, { type ->
            startAgreementActivity(type)
        }, { isAgree ->
            if (isAgree) {
                acceptAgreementOpreate()
            } else {
                showRetainXPopup()
            }
        })
        onAgreementShow()
    }

    open fun showAgreementXPopup() {
        // The popup cannot be closed by back or an outside touch, so the user must accept or
        // decline.
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    agreementPopupShown = true
                    onAgreementShow()
                }
            })
        val popup = CSUserAgreementXPopup(this)
        popup.setOnAgreementClickListener { type ->
            startAgreementActivity(type)
        }
        popup.setOnXPopupClickListener { isAgree ->
            if (isAgree) {
                acceptAgreementOpreate()
            } else {
                showRetainXPopup()
            }
        }
        builder.asCustom(popup).show()
    }

    @ClickThrottle
    protected fun startAgreementActivity(type: Int) {
        startRouteActivity("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    fun isAgreePrivacy(): Boolean = SpConfig.isAgreePrivacy()

    /**
     * 用户协议操作
     */
    @ClickThrottle
    open fun acceptAgreementOpreate() {
        SpConfig.setAgreePrivacy(true)
        ServiceLocator.getServiceCenter()?.initAfterAgreement(application)
        ServiceLocator.initServices(application)
        startTime = System.currentTimeMillis()
        checkOaidAndLoad()
    }

    /**
     * Replays, in this order, a guide request, a login that arrived earlier and an SDK init, each
     * only if it was asked for before consent.
     */
    fun markAgreementAccepted() {
        acceptAgreementPoint = true
        if (guidePageRequested) {
            requestGuidePage()
        }
        if (loginSuccessReceived) {
            onLoginFinished()
        }
        if (sdkInitRequested) {
            requestSdkInit()
        }
    }

    private fun requestGuidePage() {
        guidePageRequested = true
        if (acceptAgreementPoint) {
            goToGuidePage()
        }
    }

    /**
     * Records the request first, so a call made before consent still runs later from
     * markAgreementAccepted.
     */
    open fun requestSdkInit() {
        sdkInitRequested = true
        if (!acceptAgreementPoint) {
            return
        }
        SdkInitHelper.init(this)
    }

    /**
     * The first launch goes to the guide, which clears the first-launch flag; later launches take
     * the login handling path.
     */
    open fun handleLaunchFlow() {
        if (AppConfig.isFirstLaunch()) {
            goToGuidePage()
        } else {
            handleLoginPage()
        }
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:${(System.currentTimeMillis() - startTime)}")
    }

    @ClickThrottle
    private fun startActivityAndPreloadAds() {
        preloadAds()
        openChannelPage()
    }

    open fun openChannelPage() {
        // Passes isFinish = true to the route call; the non-null assertion needs the service
        // center to be registered.
        val center = ServiceLocator.getServiceCenter()!!
        startRouteActivity(center.getMainPagePath(), isFinish = true)
    }


    override fun finish() {
        // The "home.enter" event is sent on every finish, whatever route led here.
        ServiceLocator.getMobClickAgentService()?.onEvent(this, "home.enter")
        super.finish()
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Login sends a report when login is required and then continues through onLoginFinished;
        // the guide-finish event requests config and user info and opens the main page directly,
        // with no splash ad step.
        if (messageEvent.code == "EventLogin_1") {
            if (AppConfig.isLoginRequired()) {
                adEnabled.requestLoginReport()
            }
            onLoginFinished()
        } else if (messageEvent.code == "GUILD_FINISH") {
            adEnabled.requestConfig()
            adEnabled.requestUserInfo()
            openChannelPage()
        }
    }


    /**
     * 读取开屏广告配置并开始加载
     */
    fun onLoginSuccess() {
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:${(System.currentTimeMillis() - startTime)}")
        // The AppConfig value is overridden by the remote config status (only 1 enables). After
        // that the checks can only disable it: missing views or ad, or a launch count of at most 1
        // while first charge is not shown, e.g. count 1 with the flag false.
        adSplashEnabled = AppConfig.isSplashAdEnabled()
        val attrs = RemoteConfig.getConfigValue("gromoreSplash", "spashCodeLaunch")
        var spacedId = ""
        attrs?.let {
            var adBean = JsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java)
            adBean?.let { ab ->
                adSplashEnabled = ab.status == 1
                spacedId = ab.spaceId ?: ""
            }
        }

        if (getSplashContentView() == null || getAdContainer() == null || adHelperLazy == null) {
            adSplashEnabled = false
        }
        var isCanShowFirstCharge = ServiceLocator.getServiceCenter()?.getConfig()?.isShowFirstCharge() ?: false
        if (SpConfig.getLaunchCount() <= 1 && !isCanShowFirstCharge) {
            adSplashEnabled = false
        }
        if (!adSplashEnabled) {
            // When the ad is off, any navigation already waiting is released; later paths see
            // adSplashEnabled false and navigate immediately.
            if (pendingAgreementShow) {
                startActivityAndPreloadAds()
            }
            return
        }
        adContainerAnnotation = spacedId
        //向外传递加载广告的指标
        onSpaceIdReady(spacedId)

        ServiceLocator.getMobClickAgentService()?.onEventObject(this, "splash_ad_request", mutableMapOf(
            Pair("ad_position_id", spacedId),
            Pair("ad_channel", "1")
        ))
        ServiceLocator.getMobClickAgentService()?.onCustomEvent(
            this, CSCustomEventBean().apply {
                eventName = "request_splash_ad"
                extendAttribute1 = "冷启动"
            }
        )
        // 广告加载
        clickAliPayJoinPoint.start()
        adHelperLazy?.setAdUnitId(spacedId)
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "startLoadAd")
    }

    fun goToGuidePage() {
        // Clears the first-launch flag so the next launch takes handleLoginPage; falls back to a
        // fixed guide path when the service center gives none.
        AppConfig.setFirstLaunch(false)
        jumpToGuide = true
        startPage(ServiceLocator.getServiceCenter()?.getGuidePagePath() ?: "/servicecenter/entrance/GuidePageActivity")
    }

    private var loginFinished = false

    /**
     * 登录完成后开始加载开屏广告并请求相关配置
     */
    open fun onLoginFinished() {
        loginSuccessReceived = true // 标记登录成功事件已接收
        if (!acceptAgreementPoint) {
            return
        }
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:${(System.currentTimeMillis() - startTime)}")
        startTime = System.currentTimeMillis()
        onLoginSuccess()
        backPressEnabled = false
        adEnabled.requestConfig()
        adEnabled.requestUserInfo()
        adEnabled.requestOrderInfo()
        adEnabled.requestActivityInfo()
        adEnabled.requestMessageInfo()
    }

}
