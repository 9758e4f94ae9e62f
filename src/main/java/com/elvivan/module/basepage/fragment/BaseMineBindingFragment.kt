/*
 * Drives a "mine" screen whose subclasses supply the concrete views and an optional list adapter
 * through the abstract and open getters. A lazily built API manager is started in initData. Its
 * results come back through BaseMineBindingFragmentApiListener into the on...Loaded methods, which
 * parse JSON, store state in RingManager or UserManager, and then show, hide, add or remove
 * entries. The visibility rules read the current tourist, long-life and ring-subscription state,
 * so updateMenuVisibility is only as current as that stored state. Standalone views and list
 * entries trigger the same actions, and list entries are keyed by integer item types.
 */
package com.elvivan.module.basepage.fragment

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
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
import ZenveRex.SwitchConfigManager
import dialog.DialogUtils
import json.JsonConverter
import me.charity.core.base.fragment.BaseBindingFragment
import protocol.ProtocolHelper
import ring.RingManager
import service.ServiceProvider
import app.realm.ToastHelper as ToastUtils2
import user.UserManager
import utils.ArouterHost
import app.ui.ViewUtils

abstract class BaseMineBindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    /**
     * Both values are filled from the subscribe info response and sent with every unsubscribe
     * navigation; until that response arrives they stay 0 and null.
     */
    private var goodsType: Int = 0
    private var unsubscribeUrl: String? = null

    /**
     * The manager is built on first access, with the listener attached before it is returned, so
     * any code that reaches it already has its callbacks wired.
     */
    val apiManagerInstance: CSBaseMineApiManager by lazy {
        val manager = CSBaseMineApiManager(this)
        manager.setListener(BaseMineBindingFragmentApiListener(this))
        manager
    }

    /**
     * Re-applies the menu and view rules from the stored user and ring state, without issuing any
     * request.
     */
    override fun refreshMineState() {
        updateMenuVisibility()
    }

    override fun initData() {
        super.initData()
        apiManagerInstance.startLoad()
        // When the normal-subscribe switch is off, stopLoad is called straight after startLoad on
        // the same manager.
        if (!SwitchConfigManager.isShowNormalSubscribe()) {
            apiManagerInstance.stopLoad()
        }
    }

    open fun showLogoutDialog() {
        val builder = XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
        val popup = MessageXPopup(requireActivity())
        popup.setMessage("提示", "确定退出登录吗？", "取消", "退出登录")
        // Nothing happens when confirm is false.
        popup.setOnMessageClickListener { confirm ->
            if (confirm) {
                ServiceProvider.getUserOperateService()?.logout(requireActivity())
            }
        }
        builder.asCustom(popup).show()
    }

    open fun showCancelAccountDialog() {
        val builder = XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
        val popup = MessageXPopup(requireActivity())
        popup.setMessage("提示", "确定注销账户吗？", "取消", "注销账户")
        popup.setOnMessageClickListener { confirm ->
            if (confirm) {
                // Confirming does not log out here; logout is done in onAccountCancelled, which
                // the listener forwards from the API manager.
                apiManagerInstance.refresh()
            }
        }
        builder.asCustom(popup).show()
    }

    @ClickThrottle
    private fun onItemListClick(position: Int) {
        // A missing adapter or item ends the click with no action.
        val item = getAdapter()?.getItem(position) ?: return
        // Each type maps to a fixed action, and 12 or any other unlisted type falls to
        // onCustomItemClick. Types 2, 7, 10 and 13 share their targets with the view handlers in
        // initView, so the two paths stay in step only if both are changed.
        when (item.type) {
            1 -> ServiceProvider.getUserOperateService()
                ?.startToVip(requireActivity(), bundleOf("orderFrom" to "mine"))
            2 -> ServiceProvider.getUserOperateService()?.startToUnsubscribe(
                requireActivity(),
                bundleOf("unSubscribe_Url" to unsubscribeUrl, "goodsType" to goodsType)
            )
            3 -> ServiceProvider.getUserOperateService()?.startToSubscribe(requireActivity())
            4 -> ServiceProvider.getUserOperateService()?.startToAutoLogin(requireActivity())
            5 -> showCancelAccountDialog()
            6 -> showLogoutDialog()
            7 -> ArouterHost.navigateTo(this, "/servicecenter/mine/CommonProblemActivity")
            8 -> apiManagerInstance.checkAppVersion()
            9 -> toContactServicePage()
            10 -> ArouterHost.navigateTo(
                this,
                "/servicecenter/mine/HelpAndServiceActivity",
                bundleOf("title" to getHelpPageTitle())
            )
            11 -> ServiceProvider.getUserOperateService()?.startToPage(requireActivity(), 6)
            13 -> ArouterHost.navigateTo(this, "/servicecenter/mine/FilingInfoActivity")
            14 -> ProtocolHelper.openProtocol(requireActivity(), 1)
            15 -> ProtocolHelper.openProtocol(requireActivity(), 2)
            else -> onCustomItemClick(item.type)
        }
    }

    // Removes the entry of the given type when hidden, or lets the subclass add it when shown and missing.
    fun updateMenuItem(type: Int, isShow: Boolean) {
        if (getAdapter() == null) {
            return
        }
        // The loop runs over a snapshot so its bound stays fixed while the adapter's list shrinks,
        // and the break right after the removal keeps the index valid. Example: with data types
        // [1, 4, 6], updateMenuItem(4, false) removes index 1 and notifies it, while
        // updateMenuItem(9, true) finds nothing and calls addMineItem(9).
        val list = ArrayList<BaseMineListBean>()
        list.addAll(getAdapter()!!.data)
        var isHasItem = false
        for (index in 0 until list.size) {
            if (list[index].type == type) {
                // If a type appears more than once, only its first entry is removed per call.
                if (!isShow) {
                    getAdapter()!!.data.removeAt(index)
                    getAdapter()!!.notifyItemRemoved(index)
                    break
                }
                isHasItem = true
            }
        }
        // addMineItem does nothing by default, so showing a missing type has no effect unless a
        // subclass builds the entry.
        if (isShow && !isHasItem) {
            addMineItem(type)
        }
    }

    fun updateMenuVisibility() {
        // Item 1 is shown only for users who are neither ring-subscribed nor long-life, item 4
        // only for tourists, and items 5 and 6 only for non-tourists.
        val isSubscribeRing = RingManager.isSubscribeRing2()
        updateMenuItem(1, !isSubscribeRing && !UserManager.isLongLife2())
        updateMenuItem(4, UserManager.isTourist2())
        updateMenuItem(5, !UserManager.isTourist2())
        updateMenuItem(6, !UserManager.isTourist2())
        // Each view flag is the negation of the matching menu show rule; for example, the order
        // view gets subscribed-or-long-life, where item 1 needs neither.
        getOrderView()?.let {
            ViewUtils.setGone(it, RingManager.isSubscribeRing2() || UserManager.isLongLife2())
        }
        getAccountView()?.let {
            ViewUtils.setGone(it, !UserManager.isTourist2())
        }
        getLogoutView()?.let {
            ViewUtils.setGone(it, UserManager.isTourist2())
        }
        getCancelAccountView()?.let {
            ViewUtils.setGone(it, UserManager.isTourist2())
        }
    }

    @ClickThrottle
    private fun toContactServicePage() {
        ServiceProvider.getUserOperateService()
            ?.startToContactService(requireActivity(), UserManager.getMobile2())
    }

    fun bindClickListeners(listener: View.OnClickListener, vararg views: View?) {
        // Null views are skipped, so subclasses can pass views their layout lacks.
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    // Uses this fragment itself as the click listener.
    fun bindDefaultClickListeners(vararg views: View?) {
        bindClickListeners(this, *views)
    }

    override fun initView() {
        super.initView()
        getOrderView()?.setOnClickListener {
            ServiceProvider.getUserOperateService()
                ?.startToVip(requireActivity(), bundleOf("orderFrom" to "mine"))
        }
        getAccountView()?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToAutoLogin(requireActivity())
        }
        getCancelAccountView()?.setOnClickListener {
            showCancelAccountDialog()
        }
        getRefreshView()?.setOnClickListener {
            apiManagerInstance.checkAppVersion()
        }
        getCommonProblemView()?.setOnClickListener {
            ArouterHost.navigateTo(this, "/servicecenter/mine/CommonProblemActivity")
        }
        getUnsubscribeView()?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToUnsubscribe(
                requireActivity(),
                bundleOf("unSubscribe_Url" to unsubscribeUrl, "goodsType" to goodsType)
            )
        }
        // The switch sets the initial visibility; onNormalSubscribeStatusLoaded later overrides it
        // from the server flag.
        getSubscribeView()?.let { view ->
            ViewUtils.setGone(view, !SwitchConfigManager.isShowNormalSubscribe())
            view.setOnClickListener {
                ServiceProvider.getUserOperateService()?.startToSubscribe(requireActivity())
            }
        }
        getLogoutView()?.setOnClickListener {
            showLogoutDialog()
        }
        // Visibility and the listener are set separately, so the listener is attached even when
        // the switch hides the view.
        getContactServiceView()?.let {
            ViewUtils.setGone(it, !SwitchConfigManager.isShowContactService())
        }
        getContactServiceView()?.setOnClickListener {
            toContactServicePage()
        }
        getHelpView()?.setOnClickListener {
            ArouterHost.navigateTo(
                this,
                "/servicecenter/mine/HelpAndServiceActivity",
                bundleOf("title" to getHelpPageTitle())
            )
        }
        getCustomPageView()?.setOnClickListener {
            ServiceProvider.getUserOperateService()?.startToCustomPage(
                requireActivity(),
                6,
                bundleOf("title" to getCustomPageTitle())
            )
        }
        // List entries 9 and 3 are pruned or requested from the switches only when an adapter
        // exists; entry 3 is decided again by onNormalSubscribeStatusLoaded.
        getAdapter()?.let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                onItemListClick(position)
            }
            updateMenuItem(9, SwitchConfigManager.isShowContactService())
            updateMenuItem(3, SwitchConfigManager.isShowNormalSubscribe())
        }
        getFilingInfoView()?.setOnClickListener {
            ArouterHost.navigateTo(this, "/servicecenter/mine/FilingInfoActivity")
        }
    }

    open fun getCustomPageTitle(): String? = null

    open fun onCustomItemClick(type: Int) {
    }

    open fun getHelpView(): View? = null

    abstract fun getLogoutView(): View?

    open fun addMineItem(type: Int) {
    }

    abstract fun getSubscribeView(): View?

    open fun getAdapter(): BaseQuickAdapter<BaseMineListBean, *>? = null

    open fun getHelpPageTitle(): String? = null

    open fun getCustomPageView(): View? = null

    open fun getFilingInfoView(): View? = null

    abstract fun getCommonProblemView(): View?

    abstract fun getRefreshView(): View?

    abstract fun getOrderView(): View?

    abstract fun getAccountView(): View?

    abstract fun getContactServiceView(): View?

    abstract fun getCancelAccountView(): View?

    abstract fun getUnsubscribeView(): View?

    open fun onSubscribeInfoLoaded(result: String) {
        val info = JsonConverter().fromJson(result, SubscribeInfo::class.java)
        // The ring status is saved in RingManager before the views change, so later
        // updateMenuVisibility calls read the same value.
        RingManager.setSubscribeRing(info.userRingStatus)
        getUnsubscribeView()?.let {
            ViewUtils.setGone(it, !info.userRingStatus || !SwitchConfigManager.isShowUnsubscribe())
        }
        getOrderView()?.let {
            ViewUtils.setGone(it, info.userRingStatus || UserManager.isLongLife2())
        }
        unsubscribeUrl = info.ringUnsubscribeUrl
        goodsType = info.goodsType
        // Example: a subscribed user with the unsubscribe switch on gets item 2 shown and item 1
        // removed; a user who is neither subscribed nor long-life loses item 2 and keeps or
        // requests item 1.
        updateMenuItem(2, info.userRingStatus && SwitchConfigManager.isShowUnsubscribe())
        updateMenuItem(1, !info.userRingStatus && !UserManager.isLongLife2())
    }

    open fun onAppVersionLoaded(result: String) {
        val bean = JsonConverter().fromJson(result, AppVersionBean::class.java)
        // A true isNewVersion ends with the toast; only false shows the update popup, which back
        // presses and outside touches do not dismiss.
        if (bean.isNewVersion) {
            ToastUtils2.show("已经是最新版本")
            return
        }
        val builder = XPopup.Builder(requireActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
        val popup = AppUpdateXPopup(requireActivity())
        popup.setUpdateInfo(bean)
        builder.asCustom(popup).show()
    }

    open fun onUserInfoLoaded(result: String?) {
        // UserManager is updated even with a null bean; the menu is recomputed only for a parsed
        // bean, and clearRequests runs in either case.
        val bean = JsonConverter().fromJson(result, UserInfoBean::class.java)
        UserManager.updateUserInfo(bean)
        if (bean != null) {
            updateMenuVisibility()
        }
        apiManagerInstance.clearRequests()
    }

    open fun onNormalSubscribeStatusLoaded(result: String?) {
        // A null bean hides the subscribe view and removes entry 3, just as a false show flag
        // does.
        val bean = JsonConverter().fromJson(result, NormalSubscribeStatusBean::class.java)
        getSubscribeView()?.let {
            ViewUtils.setGone(it, bean == null || !bean.show)
        }
        updateMenuItem(3, bean != null && bean.show)
    }

    open fun onAccountCancelled() {
        // Reached through the listener when the manager reports cancellation; it ends the session
        // with the same logout call the logout dialog uses.
        ServiceProvider.getUserOperateService()?.logout(requireActivity())
    }
}
