/*
 * Shows a swipeable guide sequence whose pages arrive as the serializable "guidePageList" intent
 * extra, then leaves it for the next screen. onCreate reads that list and calls initView, which
 * hooks the subclass's ViewPager2 so that each page selection is tracked and restarts an optional
 * per-page countdown. Dragging past the last page, the countdown on the last page, or pressing
 * back all lead to startNextActivity. That call fetches scene material over RxHttp and either
 * navigates by the first item or finishes.
 */
package com.elvivan.module.basepage.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import AspectSupport.ClickThrottle
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import config.LaunchRecorder
import ZenveRex.SwitchConfigManager
import guard.RouteGuard
import rxhttp.wrapper.param.RxHttp
import helpers.PendingAction
import com.rxjava.rxlife.life
import me.charity.core.base.activity.BaseBindingActivity
import router.navigateTo as routeTo
import pay.PayCallback
import services.ServiceManager as ServiceHolder
import servicecenter.getSubModuleInitService

/**
 * 引导页
 */
abstract class BaseGuidePageActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    /**
     * Set in onCreate from the intent. The pager callbacks and goToNextPage dereference it with
     * !!, so they must not run before onCreate has filled it.
     */
    var guidePages: List<ReloadingBean>? = null

    /**
     * 引导页素材的场景 id，返回 null 时使用默认场景
     */
    open fun sceneId(): String? {
        return null
    }

    open fun initView() {
        guideViewPager()?.apply {
            // With state saving off, the pager does not restore its own saved state when the
            // activity is recreated.
            isSaveEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Set by a drag on the last page and cleared if the pager then settles, so it
                // reaches IDLE still set only when the drag ended without a settle.
                private var autoNext = false

                override fun onPageScrollStateChanged(state: Int) {
                    val pager = guideViewPager()
                    if (pager != null && pager.currentItem == guidePages!!.size - 1) {
                        // 滑到最后一页
                        // 手指松开 && 进入下一页 可以进入下一级页面
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            // Example: on the last of three pages the user drags, DRAGGING sets
                            // the flag, no SETTLING follows, then IDLE leaves the guide.
                            if (autoNext) {
                                startNextActivity()
                            }
                        } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            autoNext = true
                        } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                            autoNext = false
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    onGuidePageSelected(position)

                    // Runs only when a dwell time is configured. Cancelling before starting
                    // restarts the full countdown for the newly selected page, so a manual swipe
                    // does not inherit leftover time.
                    if (SwitchConfigManager.guideAutoSkipSec > 0) {
                        // 重置轮播页停留时间
                        timer.cancel()
                        timer.start()
                    }
                }
            })
        }
    }

    open fun onGuidePageSelected(position: Int) {
        trackGuidePageShown(position)
    }

    fun trackGuidePageShown(position: Int) {
        // Positions 0 and 1 get their own event names, and every later position shares the third.
        // For example, position 4 reports show_guide_page_3 while the second event sends "page" =
        // 5.
        val eventName = when (position) {
            0 -> "show_guide_page_1"
            1 -> "show_guide_page_2"
            else -> "show_guide_page_3"
        }

        // Each event is skipped silently when no analytics service is available.
        ServiceHolder.getMobClickAgentService()?.let { service ->
            service.onCustomEventUpload(this, CSCustomEventBean().apply { this.eventName = eventName })
        }

        ServiceHolder.getMobClickAgentService()?.let { service ->
            service.onEventObject(this, "guide_page.show", mutableMapOf<String, Any>().apply {
                put("page", position + 1)
            })
        }
    }

    @ClickThrottle
    fun startNextActivity(homeFunctionBean: ReloadingBean? = null) {
        // The calls in this class pass no argument, so they reset pendingFunction to null.
        PendingAction.pendingFunction = homeFunctionBean
        loadGuideConfig()
    }

    /**
     * 按开关加载引导页场景素材并跳转，条件不满足时直接关闭
     */
    private fun loadGuideConfig() {
        // The launch is recorded before launchCount() is read in the condition below.
        if (!LaunchRecorder.isLaunchRecorded()) {
            LaunchRecorder.recordLaunch(this)
        }
        val initialized = getSubModuleInitService()?.isEnabled()
        // The request is made only when the switch is on and the init service is absent, reports
        // enabled, or this is not the first launch. For example, a service returning false with a
        // launch count of 1 skips the request and finishes.
        if (SwitchConfigManager.isStartGuideVIPActivity && (initialized == null || initialized || LaunchRecorder.launchCount() > 1)) {
            LaunchRecorder.saveState(this, LaunchRecorder.currentState())
            // sceneId() falls back to a fixed id when the subclass returns null. An empty list or
            // a request error finishes the activity.
            RxHttp.get("/open/common/scene/material/list")
                .add("sceneId", sceneId() ?: "1028")
                .asList(ReloadingBean::class.java)
                .life(this)
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        finish()
                    } else {
                        val routePath: String? = list[0].realRoutePath
                        // Only the first item matters. Without a route path, the payment flow
                        // opens tagged as coming from the guide; otherwise the app jumps to that
                        // route unless RouteGuard blocks it.
                        if (routePath.isNullOrEmpty()) {
                            PayCallback.launch(
                                this@BaseGuidePageActivity,
                                bundleOf(
                                    "orderFrom" to "guide_page",
                                    "isStartFromGuide" to true
                                ),
                                true
                            )
                        } else {
                            if (RouteGuard.isBlocked()) {
                                finish()
                            } else {
                                list[0].jumpToAnyWhereWithRoute(
                                    this@BaseGuidePageActivity,
                                    bundleOf(
                                        "orderFrom" to "guide_page",
                                        "isStartFromGuide" to true
                                    ),
                                    true
                                ) { _, _ -> }
                            }
                        }
                    }
                }, { finish() })
            // Returning here stops the finish() below from closing the activity before the
            // asynchronous response arrives.
            return
        }
        finish()
    }

    override fun onBackPressed() {
        // Back does not simply close the guide; it runs the same exit path as completing the
        // pages.
        startNextActivity()
    }

    /**
     * 轮播页停留计时器
     */
    private val timer: CountDownTimer by lazy {
        // Built on first use, so guideAutoSkipSec is read at that moment. The timer counts down
        // that many seconds in one-second ticks and advances the pager when it finishes.
        CountDownTimer(lifecycle, SwitchConfigManager.guideAutoSkipSec * 1000L, 1_000L)
            .apply {
                listener = (object : CountDownTimer.CountDownListener {
                    override fun onFinish() {
                        goToNextPage()
                    }
                })
            }
    }

    private fun goToNextPage() {
        guideViewPager()?.apply {
            // On the last page, the timer leaves only if guideLastPageAutoSkipSec allows it.
            // Otherwise it moves forward one page, which fires onPageSelected and restarts the
            // countdown.
            if (currentItem == guidePages!!.size - 1) {
                if (SwitchConfigManager.guideLastPageAutoSkipSec) {
                    startNextActivity()
                }
            } else {
                currentItem += 1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is marked secure against screenshots unless either recording switch is on.
        if (!SwitchConfigManager.isScreenRecordingOn2() && !SwitchConfigManager.isKolScreenRecordingOn2()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) // 防止截屏
        }

        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()

        // An absent or empty list means there is nothing to show, so the activity routes to the
        // main path, finishes, and never calls initView.
        guidePages = intent.getSerializableExtra("guidePageList") as List<ReloadingBean>?
        if (guidePages.isNullOrEmpty()) {
            routeTo(ServiceHolder.getServiceCenter()!!.getConfig().mainRouterPath, isFinish = true)
            return
        }

        initView()
    }

    /**
     * When this returns null, no page callback is registered, so neither tracking nor the
     * countdown runs.
     */
    abstract fun guideViewPager(): ViewPager2?

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending countdown once the activity is destroyed.
        timer.cancel()
    }
}
