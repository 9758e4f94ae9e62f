/*
 * Provides the shared behaviour of a "mine" page: subclasses supply the buttons and the optional
 * list adapter as properties, and this class wires their clicks, shows or hides them from session
 * and switch state, and reacts to data loaded by a lazily built CSBaseMineApiManager. Each list
 * row is identified by an integer type, and most standalone buttons repeat the action of one row
 * type, so the same action is reachable either way. Visibility is first set in initListener, then
 * again from session state in onDataReady and onUserInfoLoaded, and per response in the other load
 * callbacks; whichever call touches a row or view last decides its state.
 */
package com.elvivan.module.basepage.fragment

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import user.UserSession
import app.realm.ToastHelper as ToastUtils2
import servicecenter.ServiceCenterApi
import ZenveRex.SwitchConfigManager
import mvp.BasePresenter
import mvp.BaseView3
import json.Injected
import ext.Router
import app.ui.ViewUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.BaseMineListBean
import com.elvivan.module.basepage.bean.NormalSubscribeStatusBean
import com.elvivan.module.basepage.util.CSBaseMineApiManager
import ring.SubscribeRingConfig
import dialog.DialogUtils
import me.charity.core.base.fragment.BaseMvpFragment
import provider.ServiceProvider

/**
 * 我的页面 fragment 基类
 */
abstract class BaseMineMVPFragment<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> :
    BaseMvpFragment<VB, V, P>() {

    /**
     * 解除订阅环铃地址
     */
    var unsubscribeUrl: String? = null

    /**
     * 铃声商品类型
     */
    var goodsType = 0

    /**
     * 铃声订阅按钮
     */
    abstract val ringSubscribeView: View?

    /**
     * 订阅会员按钮
     */
    abstract val subscribeView: View?

    /**
     * 登录按钮
     */
    abstract val loginView: View?

    abstract val retryView: View?

    /**
     * 注销账户按钮
     */
    abstract val cancelAccountView: View?

    /**
     * 退出登录按钮
     */
    abstract val logoutView: View?

    /**
     * 常见问题按钮
     */
    abstract val commonProblemView: View?

    /**
     * 帮助中心按钮
     */
    open val helpView: View?
        get() = null

    /**
     * 帮助中心标题，可以不设置
     */
    open val helpTitle: String?
        get() = null

    /**
     * 联系客服按钮
     */
    abstract val contactServiceView: View?

    /**
     * 服务协议(非必须)
     */
    open val serviceView: View?
        get() = null

    /**
     * 服务协议标题(非必须)，可以不设置
     */
    open val serviceTitle: String?
        get() = null

    /**
     * 列表适配器
     */
    open val itemAdapter: BaseQuickAdapter<BaseMineListBean, *>?
        get() = null

    /**
     * 会员中心入口
     */
    abstract val normalSubscribeView: View?

    /**
     * 当前附加界面(比如:备案信息按钮)
     */
    open val extraView: View?
        get() = null

    /**
     * Created on first use, such as in onFragmentVisible or a retry click; the listener forwards
     * each response to the open callbacks below, so a subclass changes the reaction by overriding
     * those methods rather than the manager.
     */
    val apiManager: CSBaseMineApiManager by lazy {
        CSBaseMineApiManager(this).apply {
            setListener(object : CSBaseMineApiManager.ApiListener {
                // The subscribe-info and app-version callbacks receive a non-null String, while
                // the user-info and normal-status callbacks accept null and pass it on to fromJson
                // unchanged.
                override fun onSubscribeInfoLoaded(result: String) {
                    this@BaseMineMVPFragment.onSubscribeInfoLoaded(result)
                }

                override fun onAppVersionLoaded(result: String) {
                    this@BaseMineMVPFragment.onAppVersionLoaded(result)
                }

                override fun onUserInfoLoaded(result: String?) {
                    this@BaseMineMVPFragment.onUserInfoLoaded(result)
                }

                override fun onNormalSubscribeStatusLoaded(result: String?) {
                    this@BaseMineMVPFragment.onNormalSubscribeStatusLoaded(result)
                }

                override fun forceLogin() {
                    this@BaseMineMVPFragment.forceLogin()
                }
            })
        }
    }

    /**
     * 添加指定类型的列表项目
     */
    open fun addItemOfType(type: Int) {}

    /**
     * 处理未知board列表项目点击
     */
    open fun onUnknownItemClick(type: Int) {}

    /**
     * Re-applies the session-based row and button visibility once data is ready, so tourist,
     * long-life or ring state set before the page opened is reflected.
     */
    override fun onDataReady() {
        refreshViewVisibility()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // startLoad runs on every visibility change; when the channel is not special, stopLoad
        // follows immediately, so the order of these two calls matters.
        apiManager.startLoad()
        val bAuto = SwitchConfigManager.isSpecialChannel
        if (!bAuto) {
            apiManager.stopLoad()
        }
    }

    override fun initListener() {
        super.initListener()

        subscribeView?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToVip(
                requireActivity(),
                bundleOf("orderFrom" to "mine")
            )
        }

        loginView?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToAutoLogin(requireActivity())
        }

        cancelAccountView?.setOnClickListener { showCancelAccountDialog() }

        // Same action as list row type 8, so the button and the row both ask the manager to
        // reload.
        retryView?.setOnClickListener { apiManager.refreshView() }

        // 常见问题
        commonProblemView?.setOnClickListener {
            Router.navigate(
                this,
                "/servicecenter/mine/CommonProblemActivity"
            )
        }

        // 铃声已订阅
        ringSubscribeView?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToRingUnSubscribePage(
                requireActivity(),
                bundleOf(
                    "unSubscribe_Url" to unsubscribeUrl,
                    "goodsType" to goodsType
                )
            )
        }

        // 跳转到会员中心
        normalSubscribeView?.apply {
            // The member-center view, like list row 3, is shown only on the special channel.
            ViewUtils.setGone(this, !SwitchConfigManager.isSpecialChannel)
            setOnClickListener {
                ServiceProvider.getUserOperateService()?.startToMemberCenter(requireActivity())
            }
        }

        // 退出登录
        logoutView?.setOnClickListener { showLogoutDialog() }

        // 联系客服
        contactServiceView?.setOnClickListener { toContactServicePage() }
        // The contact-service view, like list row 9, is shown only when the switch is on.
        contactServiceView?.apply {
            ViewUtils.setGone(this, !SwitchConfigManager.isContactServiceEnabled)
        }

        // 帮助与说明
        helpView?.setOnClickListener {
            Router.navigate(
                this,
                "/servicecenter/mine/HelpAndServiceActivity",
                bundleOf("title" to helpTitle)
            )
        }

        // 服务协议
        serviceView?.setOnClickListener {
            // Passes 6 together with serviceTitle; list row 11 passes the same 6 but no title
            // bundle.
            ServiceProvider.getUserOperateService()?.startToWebViewPage(
                requireActivity(),
                6,
                bundleOf(
                    "title" to serviceTitle
                )
            )
        }

        // Runs once at listener setup, so rows 9 and 3 reflect the switches at that moment;
        // onNormalSubscribeStatusLoaded later sets row 3 again from the server status.
        itemAdapter?.apply {
            setOnItemClickListener { _, _, position -> onItemListClick(position) }
            // 是否显示客服图标
            updateItemVisibility(9, SwitchConfigManager.isContactServiceEnabled)
            updateItemVisibility(3, SwitchConfigManager.isSpecialChannel)
        }

        // 当前附加的界面处理
        extraView?.setOnClickListener {
            Router.navigate(this, "/servicecenter/mine/FilingInfoActivity")
        }
    }

    /**
     * 更新当前界面列表项目可以见性
     * @param type 列表项目类型
     * @param isVisible 是否显示当前列表项目
     */
    private fun updateItemVisibility(type: Int, isVisible: Boolean) {
        // Without an adapter there are no rows to change, so the call does nothing.
        if (itemAdapter == null) {
            return
        }
        // Loops over a copy of the data, so removing from itemAdapter.data inside the loop does
        // not shift the list being indexed; indexes still match because the loop breaks right
        // after the first removal, which also means one call removes only the first row of that
        // type.
        val items =
            mutableListOf<BaseMineListBean>().apply { addAll(itemAdapter!!.data) }
        var bIsAdded = false
        for (index in items.indices) {
            if (items[index].type == type) {
                if (!isVisible) {
                    itemAdapter!!.data.removeAt(index)
                    itemAdapter!!.notifyItemRemoved(index)
                    break
                }
                // A visible type that already has a row is left in place and only marked as found.
                bIsAdded = true
            }
        }
        // A visible type with no row is passed to addItemOfType, which does nothing unless a
        // subclass overrides it. Example: with types [1, 4, 7], (4, false) removes index 1 and
        // notifies position 1; (9, true) finds no 9 and calls addItemOfType(9); (7, true) changes
        // nothing.
        if (isVisible && !bIsAdded) {
            addItemOfType(type)
        }
    }

    /**
     * 刷新界面
     */
    private fun refreshViewVisibility() {
        // Reads only global session and ring state, so it is safe to repeat; for a tourist, row 4
        // and loginView are shown while rows 5 and 6, logoutView and cancelAccountView are removed
        // or gone, and a signed-in user gets the reverse. Row 1 stays only when the user is
        // neither ring-subscribed nor long-life.
        val isRingSubscribe = SubscribeRingConfig.isSubscribeRing
        // 更改“订阅会员/获取会员”步骤
        updateItemVisibility(1, !isRingSubscribe && !UserSession.isLongLife)
        // 游客模式下显示“登录”按钮
        updateItemVisibility(4, UserSession.isTourist)
        updateItemVisibility(5, !UserSession.isTourist) // 注销账户
        updateItemVisibility(6, !UserSession.isTourist) // 退出登录
        // Each standalone button is shown when its list row is (subscribe and type 1, login and
        // type 4, logout and type 6, cancel account and type 5).
        subscribeView?.apply {
            ViewUtils.setGone(
                this,
                SubscribeRingConfig.isSubscribeRing || UserSession.isLongLife
            )
        }
        loginView?.apply {
            ViewUtils.setGone(this, !UserSession.isTourist)
        }
        logoutView?.apply {
            ViewUtils.setGone(this, UserSession.isTourist)
        }
        cancelAccountView?.apply {
            ViewUtils.setGone(this, UserSession.isTourist)
        }
    }

    @ClickThrottle
    private fun onItemListClick(position: Int) {
        itemAdapter?.let {
            // A null item ends the click without any action.
            val mineItem = it.getItem(position) ?: return
            // Types without a branch here, such as 12, fall to onUnknownItemClick, which does
            // nothing unless a subclass overrides it.
            when (mineItem.type) {
                1 -> {
                    ServiceProvider.getUserOperateService()?.startToVip(
                        requireActivity(),
                        bundleOf("orderFrom" to "mine")
                    )
                }

                // Sends the unsubscribeUrl and goodsType last stored by onSubscribeInfoLoaded;
                // before that response arrives they are still null and 0.
                2 -> {
                    // 解除订阅
                    ServiceProvider.getUserOperateService()?.startToRingUnSubscribePage(
                        requireActivity(),
                        bundleOf(
                            "unSubscribe_Url" to unsubscribeUrl,
                            "goodsType" to goodsType
                        )
                    )
                }

                3 -> {
                    // 跳转到会员中心
                    ServiceProvider.getUserOperateService()?.startToMemberCenter(requireActivity())
                }

                4 -> {
                    // 游客模式下登录账号
                    ServiceProvider.getUserOperateService()?.startToAutoLogin(requireActivity())
                }

                5 -> {
                    // 注销账户
                    showCancelAccountDialog()
                }

                6 -> {
                    // 退出登录
                    showLogoutDialog()
                }

                7 -> {
                    // 常见问题
                    Router.navigate(
                        this,
                        "/servicecenter/mine/CommonProblemActivity"
                    )
                }

                8 -> {
                    apiManager.refreshView()
                }

                9 -> {
                    // 联系客服
                    toContactServicePage()
                }

                10 -> {
                    // 帮助与说明
                    Router.navigate(
                        this,
                        "/servicecenter/mine/HelpAndServiceActivity",
                        bundleOf("title" to helpTitle)
                    )
                }

                11 -> {
                    // 服务协议
                    ServiceProvider.getUserOperateService()?.startToWebViewPage(
                        requireActivity(),
                        6
                    )
                }

                13 -> {
                    // 备案信息
                    Router.navigate(
                        this,
                        "/servicecenter/mine/FilingInfoActivity"
                    )
                }

                14 -> {
                    ServiceCenterApi.startPage(requireActivity(), 1)
                }

                15 -> {
                    ServiceCenterApi.startPage(requireActivity(), 2)
                }

                else -> onUnknownItemClick(mineItem.type)
            }
        }
    }

    open fun showLogoutDialog() {
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setMessage("提示", "确定退出登录吗？", "取消", "退出登录")
                    // Only a true choice acts: the auth cache is cleared first, then forceToLogin
                    // runs; a false choice leaves the session as it was.
                    setOnMessageClickListener { choice ->
                        if (choice) {
                            ServiceProvider.getUserOperateService()?.apply {
                                clearAuthCache()
                                forceToLogin(requireActivity())
                            }
                        }
                    }
                }
            ).show()
    }

    open fun showCancelAccountDialog() {
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setMessage("提示", "确定注销账户吗？", "取消", "注销账户")
                    setOnMessageClickListener { choice ->
                        if (choice) {
                            // Confirming only calls apiManager.refresh(); this dialog changes no
                            // session state itself.
                            apiManager.refresh()
                        }
                    }
                }
            ).show()
    }

    /**
     * The fragment itself is the click listener, which compiles because it is a
     * View.OnClickListener through its base class, so these clicks arrive in its onClick.
     */
    fun bindClickToAll(vararg views: View) {
        setClickListenerOnViews(this, *views)
    }

    fun setClickListenerOnViews(listener: View.OnClickListener, vararg views: View?) {
        // Null entries are skipped, so callers may pass optional views directly.
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    @ClickThrottle
    private fun toContactServicePage() {
        ServiceProvider.getUserOperateService()?.apply {
            // Opens the contact-service page, which reads the mobile number itself.
            initUserService(requireActivity())
        }
    }

    /**
     * Parses result into SubscribeInfo and stores the ring status in SubscribeRingConfig, where
     * refreshViewVisibility reads it later, so the status outlives this call. Example:
     * userRingStatus true with the normal-flow switch on shows ringSubscribeView and row 2, and
     * hides subscribeView and row 1 whatever the long-life state.
     */
    open fun onSubscribeInfoLoaded(result: String) {
        val subscribeInfo = Injected().fromJson(
            result,
            SubscribeInfo::class.java
        )
        // 更新铃声订阅状态，true：已订阅铃声 false：未订阅铃声
        SubscribeRingConfig.isSubscribeRing = subscribeInfo.userRingStatus
        ringSubscribeView?.apply {
            val bIsVisible =
                subscribeInfo.userRingStatus && SwitchConfigManager.isRingSubscribeNormalFlowPath
            ViewUtils.setVisible(this, bIsVisible)
        }
        // Uses the same rule as row 1 and as refreshViewVisibility, so this response and a later
        // session refresh agree on the subscribe button.
        subscribeView?.apply {
            val bIsVisible =
                !subscribeInfo.userRingStatus && !UserSession.isLongLife
            ViewUtils.setVisible(this, bIsVisible)
        }
        // 解除订阅地址
        unsubscribeUrl = subscribeInfo.ringUnsubscribeUrl
        // 铃声商品类型
        goodsType = subscribeInfo.goodsType

        updateItemVisibility(
            2,
            subscribeInfo.userRingStatus &&
                SwitchConfigManager.isRingSubscribeNormalFlowPath
        )
        updateItemVisibility(
            1,
            !subscribeInfo.userRingStatus && !UserSession.isLongLife
        )
    }

    open fun onAppVersionLoaded(result: String) {
        val appVersionBean = Injected().fromJson(
            result,
            AppVersionBean::class.java
        )
        // A true isNewVersion leads only to the toast; otherwise an AppUpdateXPopup opens that
        // touching outside cannot close and that does not dismiss itself automatically.
        if (appVersionBean.isNewVersion) {
            ToastUtils2.showToast("已经是最新版本")
        } else {
            XPopup.Builder(requireActivity())
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .dismissOnBackPressed(true)
                .asCustom(
                    AppUpdateXPopup(requireActivity()).apply {
                        setUpdateInfo(appVersionBean)
                    }
                ).show()
        }
    }

    /**
     * The parsed UserInfoBean goes to UserSession even when it is null; visibility is refreshed
     * only for a non-null bean, while clearRequests runs in every case.
     */
    open fun onUserInfoLoaded(result: String?) {
        val userInfo = Injected().fromJson(
            result,
            UserInfoBean::class.java
        )
        UserSession.updateUserInfo(userInfo)
        if (userInfo != null) {
            refreshViewVisibility()
        }
        apiManager.clearRequests()
    }

    open fun onNormalSubscribeStatusLoaded(result: String?) {
        val normalSubscribeStatus = Injected().fromJson(
            result,
            NormalSubscribeStatusBean::class.java
        )
        // A null status is treated as show = false: the entry view and row 3 are hidden.
        normalSubscribeView?.let {
            ViewUtils.setGone(
                it,
                normalSubscribeStatus == null || !normalSubscribeStatus.show
            )
        }
        // Row 3 follows the server flag here, replacing the special-channel rule applied in
        // initListener.
        updateItemVisibility(3, normalSubscribeStatus != null && normalSubscribeStatus.show)
    }

    /**
     * Reached through the manager's forceLogin callback; unlike a confirmed logout it calls
     * forceToLogin without clearing the auth cache, and it does nothing when no user-operate
     * service is available.
     */
    open fun forceLogin() {
        ServiceProvider.getUserOperateService()?.apply {
            forceToLogin(requireActivity())
        }
    }
}
