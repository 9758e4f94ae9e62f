/*
 * Runs a swipeable guide screen and then sends the user to the home route or to a login page. Page
 * changes and a countdown, restarted on each page selection when the configured guide countdown is
 * above zero, move through the pages. A drag that ends on the last page, the back key, or the
 * timer on the last page when canEnterHome allows it, calls startNextActivity. Two flags tie that
 * call to the API manager: nextActivityStarted records that a jump was requested, and needsLogin
 * gates whether it actually navigates. onCreate wires the pager first and only then checks the
 * stored token.
 */
package com.elvivan.module.basepage.activity

import AspectSupport.ClickThrottle
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.module.basepage.util.CSBaseSplashAiticiApiManager
import ZenveRex.SwitchConfigManager
import guide.GuideDelegates
import me.charity.core.base.activity.BaseBindingActivity
import app.net.response.RequestHeaderStore
import app.ui.ArouterHost
import service.ServiceLocator

abstract class BaseAiticiGuidePageActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    /**
     * Read by onLoginCheck, so a login check that arrives after the user asked to leave still
     * finishes the jump to home.
     */
    private var nextActivityStarted = false // 标记是否已经执行过跳转

    /**
     * Set here when no token exists at startup, or later by onLoginCheck; startNextActivity
     * navigates only once this is true.
     */
    private var needsLogin = false // 标记是否需要跳登录页

    protected open fun getPageTag(): String? {
        return null
    }

    abstract fun getViewPager(): ViewPager2?

    //------------公用属性-----------
    var guidePages: MutableList<Int> = ArrayList()

    /**初始化页面*/
    protected open fun initView() {
        getViewPager()?.let { vp ->
            vp.isSaveEnabled = false
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var isDragging = false // 标记是否手动滑动

                override fun onPageScrollStateChanged(state: Int) {
                    getViewPager()?.let {
                        // Only reacts on the last page, e.g. currentItem 2 of 3 pages. A drag that
                        // goes DRAGGING then IDLE, with nothing to settle onto, leaves the guide.
                        // A drag back to page 1 passes through SETTLING, which clears the flag.
                        if (it.currentItem == guidePages.size - 1) {
                            when (state) {
                                ViewPager2.SCROLL_STATE_IDLE -> if (isDragging) startNextActivity()
                                ViewPager2.SCROLL_STATE_DRAGGING -> isDragging = true
                                ViewPager2.SCROLL_STATE_SETTLING -> isDragging = false
                                else -> {}
                            }
                        }
                    }

                }

                override fun onPageSelected(position: Int) {
                    onGuidePageSelected(position)
                    // 如果有倒计时需求
                    if (SwitchConfigManager.getGuideCountdownSeconds() > 0) {
                        countdownTimer.cancel()
                        countdownTimer.start()
                    }
                }
            })
        }
    }

    open fun onGuidePageSelected(position: Int) {
        trackPageShow(position)
    }

    /**校验用户token*/
    protected fun checkUserToken() {
        LogUtils.n8FI2B84RdnhWdrv2Fra("userToken exists : ${RequestHeaderStore.getUserTokenOrCached().isNotEmpty()}")
        // With a token the manager fetches it; without one, needsLogin is set at once so the next
        // jump request opens login.
        if (RequestHeaderStore.getUserTokenOrCached().isNotEmpty()) {
            apiManager.fetchUserToken()
        } else {
            needsLogin = true
        }
    }

    protected fun trackPageShow(page: Int) {
        ServiceLocator.getMobClickAgentService()?.onEventObject(
            this, "guide_page.show", mutableMapOf(
                "page" to (page + 1),
            )
        )
    }

    /**跳转下一页引导页*/
    private fun goToNextPage() {
        getViewPager()?.let { vp ->
            if (vp.currentItem == guidePages.size - 1) {
                if (SwitchConfigManager.canEnterHome())
                    startNextActivity()
            } else vp.currentItem = vp.currentItem + 1
        }
    }

    /**首页跳转页面*/
    @ClickThrottle
    fun startNextActivity(homeFunctionBean: ReloadingBean? = null) {
        GuideDelegates.recordHomeFunction(homeFunctionBean)
        nextActivityStarted = true // 标记已经执行过跳转

        // 如果需要登录：已登录则直接跳转，未登录则跳转登录页
        if (needsLogin) {
            // The token is read again so a login completed meanwhile goes straight home.
            if (RequestHeaderStore.getUserTokenOrCached().isNotEmpty() == true) {
                navigateToHome()
            } else {
                launchLoginActivity()
            }
        }
    }

    /**打开登录页面*/
    private fun launchLoginActivity() {
        // The callback ignores both of its arguments, so any return from the login page refreshes
        // the subscription and the user info, then goes home.
        ArouterHost.navigateForResult(
            this,
            ServiceLocator.getServiceCenter()!!.loginPath,
            launcher = mStartActivityLauncher,
            callback = { _, _ ->
                // 处理登录页返回：更新用户的订阅信息并跳转
                apiManager.refreshSubscribeState()
                apiManager.refreshUserInfo()
                navigateToHome()
            },
            extras = bundleOf(
                "type" to 1,
                "canBack" to false,
                "sendEventBus" to false
            )
        )
    }

    protected open fun navigateToHome() {
        ArouterHost.navigate(this, ServiceLocator.getServiceCenter()!!.config.mainRouterPath, finish = true)
    }

    /**
     * Created on first access, which is checkUserToken when a token exists.
     */
    private val apiManager by lazy {
        CSBaseSplashAiticiApiManager(this).apply {
            setListener(object : CSBaseSplashAiticiApiManager.Listener {
                override fun onApiStart() {
                    // The ad config, cover and register info requests go out together when the
                    // manager reports that its API calls have started.
                    startApiRequests()
                }

                override fun onLoginCheck() {
                    needsLogin = true // 标记需要登录
                    // 如果已经执行过跳转，直接跳转
                    if (nextActivityStarted) {
                        navigateToHome()
                    }
                }

                override fun onUserInfoUpdated() {}

                override fun onSubscribeUpdated() {}

                override fun onRequestFailed() {}
            })
        }
    }

    private val countdownTimer: CountDownTimer by lazy {
        // Seconds are turned into milliseconds with a one-second tick, e.g. 5 gives 5000 ms; the
        // setting is read once, when the timer is first created.
        CountDownTimer(lifecycle, SwitchConfigManager.getGuideCountdownSeconds() * 1000L, 1000L).apply {
            setListener(object : CountDownTimer.CountDownListener {
                override fun onFinish() {
                    goToNextPage() }
            })
        }
    }

    private fun startApiRequests() {  //首页请求
        apiManager.requestAdConfig()
        apiManager.requestCover()
        apiManager.requestRegisterInfo()
    }

    override fun onBackPressed() {
        // 拦截物理返回键，跳转下一个页面
        startNextActivity()
    }
    //--跳转----END--------------


    //--------其他--------START---------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //开关屏幕录制
        if (SwitchConfigManager.isScreenRecordingOn2() || SwitchConfigManager.isKolScreenRecordingOn2()) {

        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        GuideDelegates.setAiticiCoverInstallShowGuide(false)
        ImmersionBar.with(this, false).apply {
            vUoIJn6vvMZLhJ2RUeeO(false)
            rWFTZ6OJI1dZ2cZJ818M()
        }
        // Pager wiring comes before the token check that may start API work.
        initView()
        checkUserToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing countdownTimer here creates it if no page selection did.
        countdownTimer.cancel()
    }
}
