/*
 * Runs a splash screen that shows up to two splash ads in a row while the agreement, login and
 * config steps run, then opens the main page once both sides are done. Control goes from onCreate
 * through the agreement dialog or auto-login to the "EventLogin_1" event. onLoginSuccess then
 * starts the first ad slot and the config requests together, and the apiManager callback later
 * drives onConfigRequestComplete into the guide, pay or launch flow. The first slot tries a
 * primary presenter and then a fallback one. When that stage ends, requestSecondSplashAd loads the
 * second slot the same way. Shared boolean flags link the two sides: whichever side finishes last
 * calls startActivityAndPreloadAds, and every timer is paused and resumed with the activity.
 */
package com.elvivan.module.basepage.activity

import com.lxj.xpopup.XPopup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.auth.constant.AuthConstant
import com.elvivan.module.basepage.util.CSBaseSplashApiManager
import com.elvivan.module.basepage.widget.dialog.CSUserAgreementXPopup
import com.lxj.xpopup.core.BasePopupView
import me.charity.core.base.activity.BaseBindingActivity
import ad.AdPresenter
import adprovider.AdProvider
import adscene.AdSceneConfig
import aop.SingleClick
import config.LaunchModeHelper
import ZenveRex.SwitchConfigManager
import deviceid.DeviceIdHelper
import event.MessageEvent
import json.JsonUtils
import login.LoginLauncher
import popup.PopupManager
import com.lxj.xpopup.interfaces.SimpleCallback
import router.navigateTo
import servicecenter.ServiceCenterRouter
import servicelocator.ServiceLocator
import splashcache.AgreementDialogHelper
import splashcache.SplashCache
import app.realm.ToastHelper
import userinfo.UserInfoHelper
import app.ui.ViewUtils

/**
 * Subclasses supply the two ad containers and may override the show, dismiss and agreement hooks;
 * the navigation steps are open so the targets can be changed.
 */
abstract class BaseSplashDoubleAdvBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {
    private var isShowFirstAdOnResume = false
    private var isFirstAdLoaded = false
    /**
     * Set once the second ad stage ends by close, final failure, timeout or a disabled slot.
     * Together with isSplashAdOpen it decides whether a finished business flow navigates at once
     * or waits.
     */
    private var isSplashAdFinished = false
    /**
     * The first stage can end through a close, a fallback failure or several timeouts, and each of
     * these calls requestSecondSplashAd; this flag keeps the delayed second load to a single run.
     */
    private var isSecondAdRequested = false
    private var isShowSecondAdOnResume = false
    private var startTime = 0L
    private var isAgreementPopupShowing = false
    private var isBackupAdLoaded = false
    private var lastBackPressTime = 0L
    private var firstAdEcpm = 0    // 第一个开屏广告位的 ecpm
    private var isSecondAdClosed = false
    private var isFirstAdShown = false
    private var isWaitingJump = false   // 业务流程已完成，等待广告结束后跳转
    private var isFirstAdClicked = false
    private var isSecondAdLoaded = false
    private var isFirstAdClosed = false
    private var secondAdEcpm = 0    // 第二个开屏广告位的 ecpm
    private var isSecondAdShown = false
    private var isSecondAdClicked = false
    /**
     * Set when the splash navigates to a guide, VIP or reloading page without finishing itself;
     * onResume reads it when the user comes back.
     */
    private var isJumpToOtherPage = false
    private var isSecondAdDone = false
    /**
     * Cleared in onLoginSuccess; from then on onKeyDown swallows the back key.
     */
    private var isBackKeyEnabled = true

    /**
     * Ten-second limit, tied to the lifecycle, for the fallback first-slot load started by
     * reloadSplashAd; the fallback presenter cancels it on load or failure.
     */
    private val splashTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isFirstAdClosed = true
                    // Like the other first-stage timeouts, this one moves on to the second slot.
                    requestSecondSplashAd()
                }
            })
        }
    }
    /**
     * Ten-second limit for the second-slot load. On timeout it marks the second stage done, but it
     * navigates only when the business flow is already waiting and the first ad has closed;
     * otherwise handleLaunchFlow or onResume navigates later.
     */
    private val adTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isSecondAdDone = true
                    isSplashAdFinished = true
                    // Example: if config finished (isWaitingJump true) but the first ad never
                    // closed, nothing happens here and the first stage's own close or timeout
                    // continues the chain.
                    if (isWaitingJump && isFirstAdClosed) {
                        startActivityAndPreloadAds()
                    }
                }
            })
        }
    }
    /**
     * Same timeout behaviour as adTimer, but for the retry of the second slot through
     * guideAdPresenter.
     */
    private val hotTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isSecondAdDone = true
                    isSplashAdFinished = true
                    if (isWaitingJump && isFirstAdClosed) {
                        startActivityAndPreloadAds()
                    }
                }
            })
        }
    }
    /**
     * Ten-second limit for the primary first-slot load started in startLoadSplashAd;
     * splashAdPresenter cancels it on load or failure. A timeout skips the fallback and goes
     * straight to the second slot.
     */
    private val coverTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 10000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isFirstAdClosed = true
                    requestSecondSplashAd()
                }
            })
        }
    }
    /**
     * Five-second limit, started in onResume when isShowFirstAdOnResume is set. On finish it
     * clears that flag and moves on to the second slot.
     */
    private val retainCountDown: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 5000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isShowFirstAdOnResume = false
                    isFirstAdClosed = true
                    requestSecondSplashAd()
                }
            })
        }
    }
    /**
     * Five-second limit for a second ad re-shown in onResume. Unlike the other second-stage
     * timeouts, it navigates without checking isWaitingJump.
     */
    private val shortTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 5000L, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    isShowSecondAdOnResume = false
                    isSplashAdFinished = true
                    startActivityAndPreloadAds()
                }
            })
        }
    }
    /**
     * Primary presenter for the first slot, created on first access; it is null when AdProvider
     * cannot create one. A loaded ad is shown at once in getSplashContainer.
     */
    private val splashAdPresenter: AdPresenter? by lazy {
        AdProvider.createSplashAd(this)?.apply {
            setAdListener(object : AdPresenter.AdListener {
                override fun onAdLoaded() {
                    coverTimer.cancel()
                    isFirstAdLoaded = true
                    splashAdPresenter?.show(getSplashContainer())
                }

                override fun onAdShow() {
                    isFirstAdShown = true
                    onSplashAdShow()
                }

                // Closing the first ad ends the first stage, and the chain continues to the second
                // slot.
                override fun onAdClose() {
                    isFirstAdClosed = true
                    onSplashAdDismiss()
                    requestSecondSplashAd()
                }

                // A primary failure retries the same space id on the fallback presenter instead of
                // going straight to the second slot.
                override fun onAdFail() {
                    coverTimer.cancel()
                    reloadSplashAd()
                }
            })
        }
    }
    /**
     * Second attempt at the first space id. Its failure ends the first stage, so there is no third
     * try.
     */
    private val fallbackAdPresenter: AdPresenter? by lazy {
        AdProvider.createSplashAd(this)?.apply {
            setAdListener(object : AdPresenter.AdListener {
                override fun onAdLoaded() {
                    splashTimer.cancel()
                    isBackupAdLoaded = true
                    fallbackAdPresenter?.show(getSplashContainer())
                }

                override fun onAdShow() {
                    isFirstAdShown = true
                    onSplashAdShow()
                }

                override fun onAdClose() {
                    isFirstAdClosed = true
                    onSplashAdDismiss()
                    requestSecondSplashAd()
                }

                override fun onAdFail() {
                    splashTimer.cancel()
                    isFirstAdClosed = true
                    requestSecondSplashAd()
                }
            })
        }
    }
    /**
     * Presenter for the second slot. On close it sets every second-stage flag and navigates only
     * if the business flow is already waiting; otherwise the later flow sees isSplashAdFinished
     * and navigates itself.
     */
    private val userAdPresenter: AdPresenter? by lazy {
        AdProvider.createSplashAd(this)?.apply {
            setAdListener(object : AdPresenter.AdListener {
                override fun onAdLoaded() {
                    adTimer.cancel()
                    isSecondAdLoaded = true
                    userAdPresenter?.show(getSplashContainer())
                }

                override fun onAdShow() {
                    isSecondAdShown = true
                    onSplashAdShow()
                }

                override fun onAdClose() {
                    isSecondAdClosed = true
                    isSecondAdDone = true
                    isSplashAdFinished = true
                    onSplashAdDismiss()
                    if (isWaitingJump) {
                        startActivityAndPreloadAds()
                    }
                }

                // A second-slot failure retries once through guideAdPresenter, under hotTimer.
                override fun onAdFail() {
                    adTimer.cancel()
                    reloadSecondSplashAd()
                }
            })
        }
    }
    /**
     * Retry presenter for the second slot. Close, failure and hotTimer timeout each end the second
     * stage in the same way.
     */
    private val guideAdPresenter: AdPresenter? by lazy {
        AdProvider.createSplashAd(this)?.apply {
            setAdListener(object : AdPresenter.AdListener {
                override fun onAdLoaded() {
                    hotTimer.cancel()
                    guideAdPresenter?.show(getSplashContainer())
                }

                override fun onAdShow() {
                    isSecondAdShown = true
                    onSplashAdShow()
                }

                override fun onAdClose() {
                    isSecondAdClosed = true
                    isSecondAdDone = true
                    isSplashAdFinished = true
                    onSplashAdDismiss()
                    if (isWaitingJump) {
                        startActivityAndPreloadAds()
                    }
                }

                override fun onAdFail() {
                    hotTimer.cancel()
                    isSecondAdDone = true
                    isSplashAdFinished = true
                    if (isWaitingJump) {
                        startActivityAndPreloadAds()
                    }
                }
            })
        }
    }

    /**
     * Built on first access. Login failure opens the login page, and completion of the config
     * requests leads to onConfigRequestComplete.
     */
    val apiManager: CSBaseSplashApiManager by lazy {
        CSBaseSplashApiManager(this).apply {
            setCallback(object : CSBaseSplashApiManager.Callback {
                override fun onLoginFail() {
                    startLoginPage()
                }

                override fun onRequestComplete() {
                    onConfigRequestComplete()
                }
            })
        }
    }

    /**
     * Defaults to true until startLoadSplashAd recomputes it. handleLaunchFlow and onResume use it
     * to decide whether an ad still blocks navigation.
     */
    private var isSplashAdOpen = true
    private var firstSpaceId = ""
    private var secondSpaceId = ""

    /**
     * Each of these three overrides returns the negation of the base class value.
     */
    override val isCanShowHotSplash: Boolean
        get() = super.isCanShowHotSplash.not()
    override val isCreateBaseTitleBar: Boolean
        get() = super.isCreateBaseTitleBar.not()
    override val isRegisterEventBus: Boolean
        get() = super.isRegisterEventBus.not()

    /**
     * If either container is null, startLoadSplashAd turns ads off for this launch.
     */
    abstract fun getSplashFallbackContainer(): ViewGroup?
    abstract fun getSplashContainer(): ViewGroup?
    open fun onSplashAdShow() {}
    open fun onAgreementPopupShow() {}
    open fun onSplashAdDismiss() {}

    /**
     * Decides whether the first slot runs, and the order matters: the global switch is read first,
     * then the scene config overrides it, then missing containers or a missing presenter turn it
     * off, and then the launch count can still turn it off. Example: with launch count 1 and the
     * first-launch flag false, no ad loads even if the config has status 1.
     */
    fun startLoadSplashAd() {
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess1:${System.currentTimeMillis() - startTime}")
        isSplashAdOpen = SwitchConfigManager.isSplashAdEnabled()
        val gromoreConfig = AdSceneConfig.getConfig("gromoreSplash", "spashCodeLaunch")
        var spaceId = ""

        if (gromoreConfig != null) {
            val bean =
                JsonUtils.fromJson(
                    gromoreConfig.toString(),
                    ADSenceConfigBean::class.java
                )
            if (bean != null) {
                // Only status 1 enables the slot; any other status turns it off even when the
                // global switch is on.
                isSplashAdOpen = bean.status == 1
                spaceId = bean.spaceId ?: ""
                firstAdEcpm = bean.value.ecpm
            }
        }
        // Reading splashAdPresenter here creates it lazily, so AdProvider is first called at this
        // point.
        if (getSplashContainer() == null || getSplashFallbackContainer() == null || splashAdPresenter == null) {
            isSplashAdOpen = false
        }
        val isFirstLaunchAdEnabled =
            ServiceLocator.getServiceCenter()
                ?.getConfig()?.isFirstLaunchAdEnabled() == true

        if (SplashCache.getLaunchCount() <= 1 && !isFirstLaunchAdEnabled) {
            isSplashAdOpen = false
        }

        // When the slot is off, nothing loads and the second slot is never requested;
        // handleLaunchFlow then sees isSplashAdOpen false and navigates directly.
        if (isSplashAdOpen) {
            firstSpaceId = spaceId
            ServiceLocator.getMobClickAgentService()?.let {
                val properties = mutableMapOf<String, String>()
                properties["ad_position_id"] = spaceId
                properties["ad_channel"] = "1"
                it.onEventMap(this, "splash_ad_request", properties)
            }
            ServiceCenterRouter.uploadCustomEvent(this, CSCustomEventBean().apply {
                eventName = "request_splash_ad"
                extendAttribute1 = firstSpaceId
                extendAttribute2 = "1"
            })
            // The timer starts before the load, so a request that never calls back still ends
            // after ten seconds.
            coverTimer.start()
            splashAdPresenter?.load(spaceId)
            LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp1 ", "startLoadAd spaceid:$firstSpaceId")
        }
    }

    /**
     * Retries the first space id on the fallback presenter and records another request event;
     * splashTimer bounds the attempt.
     */
    private fun reloadSplashAd() {
        ServiceCenterRouter.uploadCustomEvent(this, CSCustomEventBean().apply {
            eventName = "request_splash_ad"
            extendAttribute1 = firstSpaceId
            extendAttribute2 = "1"
        })
        splashTimer.start()
        fallbackAdPresenter?.load(firstSpaceId)
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp2 ", "startLoadAd")
    }

    /**
     * Every end of the first stage comes here. The second-slot scene config is read on each call,
     * before the isSecondAdRequested guard, so a disabled slot can end the second stage even after
     * a request was made.
     */
    private fun requestSecondSplashAd() {
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp3", " requestSplashAD3")
        var isOpen = false
        val gromoreConfig = AdSceneConfig.getConfig("gromoreSplash3", "spashCodeLaunch")
        if (gromoreConfig != null) {
            val bean = JsonUtils.fromJson(gromoreConfig.toString(), ADSenceConfigBean::class.java)
            if (bean != null) {
                isOpen = bean.status == 1
                secondSpaceId = bean.spaceId ?: ""
                secondAdEcpm = bean.value.ecpm
            }
        }
        if (!isOpen) {
            isSecondAdDone = true
            isSplashAdFinished = true
            // The last part means no second ad is on screen, either because it closed or because
            // it was never shown; adTimer is cancelled so it cannot navigate a second time.
            if (isWaitingJump && isFirstAdClosed && (isSecondAdClosed || !isSecondAdShown)) {
                adTimer.cancel()
                startActivityAndPreloadAds()
            }
            return
        }
        if (isSecondAdRequested) {
            return
        }
        isSecondAdRequested = true
        // The container is hidden during the two-second wait and shown again just before the
        // second load.
        getSplashContainer()?.let {
            ViewUtils.setGone(it, true)
        }
        // 延迟 2 秒后再加载第二个开屏广告
        Handler(Looper.getMainLooper()).postDelayed({
            ServiceCenterRouter.uploadCustomEvent(this, CSCustomEventBean().apply {
                eventName = "request_splash_ad"
                extendAttribute1 = secondSpaceId
                extendAttribute2 = "1"
            })
            getSplashContainer()?.let {
                ViewUtils.setGone(it, false)
            }
            adTimer.start()
            userAdPresenter?.load(secondSpaceId)
            LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp3", " startLoadAd")
        }, 2000L)
    }

    /**
     * Retries the second space id on guideAdPresenter, logs another request event and starts
     * hotTimer.
     */
    private fun reloadSecondSplashAd() {
        val eventBean = CSCustomEventBean()
        eventBean.eventName = "request_splash_ad"
        eventBean.extendAttribute1 = secondSpaceId
        eventBean.extendAttribute2 = "1"
        ServiceCenterRouter.uploadCustomEvent(this, eventBean)
        hotTimer.start()
        guideAdPresenter?.load(secondSpaceId)
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp4", " startLoadAd")
    }

    /**
     * 检查OAID是否已经获得，未获得则延迟后重新检查
     */
    fun checkOaidGet() {
        // Polls every 200 ms while the OAID is empty, not yet reported as fetched, and less than 2
        // s have passed since startTime. Example: if the OAID never arrives, about ten polls run
        // and then login goes ahead anyway. acceptAgreementOpreate resets startTime, so the window
        // counts from acceptance.
        if (DeviceIdHelper.getOaid().isEmpty() && !DeviceIdHelper.isGetOaid()
            && System.currentTimeMillis() - startTime < 2000L
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                checkOaidGet()
            }, 200L)
            return
        }
        LogUtils.n8FI2B84RdnhWdrv2Fra("checkOAIDGet:time:${System.currentTimeMillis() - startTime} isGetOAID:${DeviceIdHelper.isGetOaid()}  oaid:${DeviceIdHelper.getOaid()}")
        startAutoLogin()
    }

    open fun startAutoLogin() {
        apiManager.autoLogin()
    }

    fun requestAppConfig() {
        apiManager.requestAppConfig()
    }

    fun isAgreementAccepted(): Boolean {
        return SplashCache.isAgreementAccepted()
    }

    /**
     * Runs only when the event bus is registered. The login event starts the optional guide and
     * pay config requests before the shared post-login steps.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (messageEvent.getKey() == "EventLogin_1") {
            if (SwitchConfigManager.isShowGuidePage()) {
                apiManager.requestGuidePageList()
            }
            if (SwitchConfigManager.isPayPageEnabled()) {
                apiManager.requestPayConfig()
            }
            onLoginSuccess()
        }
    }

    /**
     * startTime is reset and the first ad starts before the config requests, so both run in
     * parallel. The back key is disabled from here on, and completion comes back through the
     * apiManager callback.
     */
    open fun onLoginSuccess() {
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:${System.currentTimeMillis() - startTime}")
        startTime = System.currentTimeMillis()
        startLoadSplashAd()
        isBackKeyEnabled = false
        ServiceCenterRouter.uploadCustomEvent(this, CSCustomEventBean().apply {
            eventName = "app_launch"
            extendAttribute1 = "cold"
        })
        apiManager.requestUserInfo()
        apiManager.requestAdSceneConfig()
        apiManager.requestFunctionConfig()
        apiManager.requestSystemConfig()
        requestAppConfig()
    }

    /**
     * Guide pages take priority. Otherwise the launch flow decides between the pay page, waiting
     * for the ad, or the main page.
     */
    open fun onConfigRequestComplete() {
        if (SwitchConfigManager.isShowGuidePage()) {
            jumpToGuidePage()
        } else {
            handleLaunchFlow()
        }
        LogUtils.n8FI2B84RdnhWdrv2Fra("splash time loginSuccess:${System.currentTimeMillis() - startTime}")
    }

    open fun startLoginPage() {
        LoginLauncher.launch(this)
    }

    /**
     * An empty or missing guide list falls back to handleLaunchFlow. The show flag is cleared
     * before navigating, so a later onConfigRequestComplete skips the guide.
     */
    fun jumpToGuidePage() {
        val guidePages = SplashCache.getGuidePageList()
        if (guidePages.isNullOrEmpty()) {
            handleLaunchFlow()
            return
        }
        SwitchConfigManager.setShowGuidePage(false)
        var filteredList: List<ReloadingBean>? = null
        // With face functions disabled, face entries are dropped. If that leaves nothing, the
        // normal launch flow runs instead.
        if (!SwitchConfigManager.isFaceFunctionEnabled()) {
            filteredList = SplashCache.getGuidePageList()!!.filter {
                !AuthConstant.isFace(it.functionId)
            }
            if (filteredList.isEmpty()) {
                handleLaunchFlow()
                return
            }
        }
        // The splash is not finished here; onResume completes the flow when the user returns.
        isJumpToOtherPage = true
        val path = ServiceLocator.getServiceCenter()?.getGuidePageRoutePath()
            ?: "/servicecenter/entrance/GuidePageActivity"
        // When no filtering happened (face functions enabled), filteredList is null and the full
        // cached list is passed instead.
        navigateTo(
            path,
            bundleOf(
                "guidePageList" to if (filteredList.isNullOrEmpty()) SplashCache.getGuidePageList() else filteredList
            )
        )
    }

    /**
     * LaunchModeHelper is always initialised, and the default mode is applied only when launch
     * mode is enabled.
     */
    fun handleLaunchFlow() {
        if (SwitchConfigManager.isLaunchModeEnabled()) {
            LaunchModeHelper.init(this)
            LaunchModeHelper.applyMode(this, LaunchModeHelper.getDefaultMode())
        } else {
            LaunchModeHelper.init(this)
        }
        val operateCount = ServiceLocator.getUserOperateService()?.getOperateCount()
        val isShowPayPage = ServiceLocator.getSubModuleInitService()?.isShowPayPage()
        // Missing services count as reasons to show the pay page. Example: with pay enabled,
        // isShowPayPage false and operateCount 1, the reloading step is skipped; with operateCount
        // 2 it runs.
        if (SwitchConfigManager.isPayPageEnabled()
            && (isShowPayPage == null || isShowPayPage || operateCount == null || operateCount > 1)
        ) {
            handleReloadingJump()
            return
        }
        // While an ad is still running, navigation is deferred, and the ad side calls
        // startActivityAndPreloadAds when it finishes.
        if (isSplashAdOpen && !isSplashAdFinished) {
            isWaitingJump = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    /**
     * With no reloading bean, or for VIP users, this reduces to the same wait-or-navigate choice
     * as handleLaunchFlow. Non-VIP users go to the VIP page, or to the bean's own route when it
     * has one.
     */
    fun handleReloadingJump() {
        if (SplashCache.getReloadingBean() == null) {
            if (isSplashAdOpen && !isSplashAdFinished) {
                isWaitingJump = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        val reloadingBean = SplashCache.getReloadingBean()!!
        if (reloadingBean.realRoutePath.isNullOrEmpty()) {
            if (!UserInfoHelper.isVip()) {
                isJumpToOtherPage = true
                val center = ServiceLocator.getServiceCenter()!!
                navigateTo(center.getVipRoutePath(), bundleOf("orderFrom" to "splash_page"))
            } else if (isSplashAdOpen && !isSplashAdFinished) {
                isWaitingJump = true
            } else {
                startActivityAndPreloadAds()
            }
            return
        }
        if (!UserInfoHelper.isVip()) {
            isJumpToOtherPage = true
            SplashCache.getReloadingBean()!!.jumpToAnyWhereWithRoute(
                this,
                bundleOf("orderFrom" to "splash_page")
            )
        } else if (isSplashAdOpen && !isSplashAdFinished) {
            isWaitingJump = true
        } else {
            startActivityAndPreloadAds()
        }
    }

    /**
     * Called from timers, ad callbacks, onResume and the business flow; it preloads the other ad
     * formats before leaving the splash.
     */
    @SingleClick
    private fun startActivityAndPreloadAds() {
        preloadAds()
        startMainActivity()
    }

    /**
     * isFinish = true closes the splash along with the navigation.
     */
    open fun startMainActivity() {
        val center = ServiceLocator.getServiceCenter()!!
        navigateTo(center.getMainRoutePath(), isFinish = true)
    }

    /**
     * A user who already accepted the agreement goes straight to auto-login, without the OAID wait
     * used after a fresh acceptance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        if (SplashCache.isAgreementAccepted()) {
            startAutoLogin()
        } else {
            showAgreementDialog()
        }
    }

    /**
     * Re-shows an ad that was pending on resume, resumes any paused timers, and then settles
     * navigation for a user coming back from another page.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.n8FI2B84RdnhWdrv2Fra("baseSpalshMvp", "onResume")
        if (isShowFirstAdOnResume) {
            retainCountDown.start()
            getSplashContainer()?.let {
                ViewUtils.setGone(it, false)
            }
            splashAdPresenter?.show(getSplashFallbackContainer())
            reloadSplashAd()
        } else if (isShowSecondAdOnResume) {
            shortTimer.start()

            getSplashContainer()?.let {
                ViewUtils.setGone(it, false)
            }
            userAdPresenter?.show(getSplashFallbackContainer())
            reloadSecondSplashAd()
        }
        // 状态 2：已暂停
        if (coverTimer.getState() == 2)
            coverTimer.resume()
        if (splashTimer.getState() == 2)
            splashTimer.resume()
        if (adTimer.getState() == 2)
            adTimer.resume()
        if (hotTimer.getState() == 2)
            hotTimer.resume()

        // Navigate if the ads are done, or if no ad was planned and the user came back from a
        // guide or pay page. If an ad is still running, set the wait flag so the ad's completion
        // navigates.
        if (isSplashAdFinished || (!isSplashAdOpen && isJumpToOtherPage)) {
            startActivityAndPreloadAds()
        } else if (isJumpToOtherPage) {
            isWaitingJump = true
        }
    }

    /**
     * Only timers that are counting are paused, so onResume can resume exactly those.
     */
    override fun onPause() {
        super.onPause()
        // 状态 1：计时中
        if (coverTimer.getState() == 1)
            coverTimer.pause()
        if (splashTimer.getState() == 1)
            splashTimer.pause()
        if (adTimer.getState() == 1)
            adTimer.pause()
        if (hotTimer.getState() == 1)
            hotTimer.pause()
    }

    /**
     * The event is logged on every finish, including when the user declines the agreement.
     */
    override fun finish() {
        ServiceLocator.getMobClickAgentService()?.onEvent(this, "home.enter")
        super.finish()
    }

    /**
     * After login the back key is swallowed. Before that, exiting needs two presses within 2000
     * ms. Example: presses at 0 and 1500 ms take the exit branch, while presses at 0 and 2500 ms
     * just show the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       return if (keyCode == KeyEvent.KEYCODE_BACK) {
           if (!isBackKeyEnabled) {
               true
           } else {
               val currentTime = System.currentTimeMillis()
               if (currentTime - lastBackPressTime > 2000) {
                   lastBackPressTime = currentTime
                   ToastHelper.showShort("再按一次退出应用")
                   true
               } else {
                   com.blankj.utilcode.util.braleNor_2.TvahvnvFfnZLeUTc6cFc()
                   true
               }
           }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Confirming accepts the agreement, and declining shows a retain dialog that offers a second
     * chance.
     */
    open fun showAgreementDialog() {
        AgreementDialogHelper.showAgreementDialog(
            this,
            { type: Int -> startAgreementActivity(type) },
            { isConfirm: Boolean ->
                if (isConfirm) {
                    acceptAgreementOpreate()
                } else {
                    showRetainXPopup()
                }
            }
        )
        onAgreementPopupShow()
    }

    /**
     * Builds a popup that cannot be closed by the back key or an outside touch, so the user has to
     * confirm or decline.
     */
    open fun showAgreementXPopup() {
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
        val dismiss = false
        val popupBuilder = builder.dismissOnBackPressed(dismiss)
            .dismissOnTouchOutside(dismiss).setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    isAgreementPopupShowing = true
                    onAgreementPopupShow()
                }
            })
        val view = CSUserAgreementXPopup(this)
        view.setOnAgreementClickListener { index: Int ->
            startAgreementActivity(index)
        }
        view.setOnXPopupClickListener { isConfirm: Boolean ->
            if (isConfirm) {
                acceptAgreementOpreate()
            } else {
                showRetainXPopup()
            }
        }
        popupBuilder.asCustom(view).show()
    }

    /**
     * Saves the acceptance, notifies the service center, initialises ServiceLocator, restarts the
     * clock for the OAID wait, and then starts polling.
     */
    @SingleClick
    open fun acceptAgreementOpreate() {
        SplashCache.setAgreementAccepted(true)
        ServiceLocator.getServiceCenter()?.onAgreementAccepted(application)
        ServiceLocator.init(application)
        startTime = System.currentTimeMillis()
        checkOaidGet()
    }

    /**
     * A second refusal here finishes the activity.
     */
    @SingleClick
    open fun showRetainXPopup() {
        AgreementDialogHelper.showRetainDialog(this) { isAgree: Boolean ->
            if (isAgree) {
                acceptAgreementOpreate()
            } else {
                finish()
            }
        }
    }

    /**
     * The agreement type is passed to the agreement page under the key "type".
     */
    @SingleClick
    protected fun startAgreementActivity(type: Int) {
        val bundle = bundleOf("type" to type)
        navigateTo("/servicecenter/entrance/AgreementActivity", bundle)
    }

    /**
     * 预加载广告
     */
    fun preloadAds() {
        // Each slot setting is a JSON array of slot ids and is parsed only when it is non-empty.
        // If no preloader can be created, nothing is preloaded.
        AdProvider.createPreloader(this)?.let { preloader ->
            if (!SwitchConfigManager.getInterstitialFullAdSlots().isNullOrEmpty()) {
                val adSlotInterstitialFullList: List<String> = JsonUtils.fromJson<List<String>>(
                    SwitchConfigManager.getInterstitialFullAdSlots(),
                    object : TypeToken<List<String>>() {}.type
                )
                preloader.preloadInterstitialFull(adSlotInterstitialFullList)
            }

            if (!SwitchConfigManager.getHorizontalNativeAdSlots().isNullOrEmpty()) {
                val adSlotHorizontalNativeList: List<String> = JsonUtils.fromJson<List<String>>(
                    SwitchConfigManager.getHorizontalNativeAdSlots(),
                    object : TypeToken<List<String>>() {}.type
                )
                preloader.preloadNative(adSlotHorizontalNativeList)
            }

            if (!SwitchConfigManager.getVerticalNativeAdSlots().isNullOrEmpty()) {
                val adSlotVerticalNativeList: List<String> = JsonUtils.fromJson<List<String>>(
                    SwitchConfigManager.getVerticalNativeAdSlots(),
                    object : TypeToken<List<String>>() {}.type
                )
                preloader.preloadNative(adSlotVerticalNativeList)
            }
            // The primary and secondary preload settings are handed over after all slot lists have
            // been registered.
            preloader.startPreload(
                SwitchConfigManager.getPreloadPrimaryConfig(),
                SwitchConfigManager.getPreloadSecondaryConfig(),
            )
        }
    }
}
