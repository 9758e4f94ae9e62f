/*
 * Runs a VIP purchase screen whose layout comes from subclasses through nullable view getters,
 * while this base class handles package listing, pay-channel choice, renewal-agreement display and
 * payment dispatch. Goods arrive from VipGoodsCache at start and from apiLazy's listener
 * callbacks. They pass through requestVIPPackageSuccessEx and requestVIPPackageSuccess into
 * goodsList, and are filtered by payTypeName into the package adapter. Selecting a goods looks up
 * or fetches its SubscribeRuleBean, which sets the agreement text, checkbox and subscribe view;
 * onPayClick then picks between agreement popups and startPay, which hands the order to
 * presenterLazy for the current channel. Success paths end in finishWithVipResult, and a
 * main-thread handler loops an opening-record carousel until destroy.
 */
package com.elvivan.lib_vip.activity

import com.lxj.xpopup.XPopup

import account.AccountGuide
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.net.response.RequestHeaderStore as AppInfo
import cache.VipGoodsCache
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter
import com.elvivan.lib_vip.bean.CarouselOpeningRecordBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.utils.CSBaseVCApiManager
import com.elvivan.lib_vip.utils.CSPayManager
import com.elvivan.lib_vip.widget.dialog.ExperienceXpopup as CSVIPLianheXpopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup
import ZenveRex.SwitchConfigManager
import common.UserNameData
import common.VipInfoRefresher
import dialog.DialogUtils
import event.MessageEvent
import app.ui.contextColor as getCompatColor
import app.ui.viewDimen as getDimension
import app.ui.viewDimenPixelSize as getDimensionPixelSize
import app.ui.contextColor as getResColor
import app.ui.ArouterHost
import app.ui.loadImage
import app.ui.common.applyVisibility as setVisible
import java.util.Random
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.frame.decoration.SpacesItemDecoration
import mvp.BasePresenter
import mvp.BaseView
import org.jetbrains.annotations.Nullable
import pay.PayInterceptor
import router.navigateTo
import service.ServiceProvider
import app.realm.ToastHelper as ToastUtils2
import user.UserManager
import utils.AssetCopier
import com.blankj.utilcode.util.GsonUtils as JsonUtils
/**
 * Subclasses supply each view through the getters below; any may return null, and callers here
 * reach them only through safe calls, so a layout can leave any of them out. When
 * getCustomPackageAdapter returns null, mMemberPackageHorizontalAdapter must be assigned before
 * initView's posted block, refreshPackageList or onDestroy run, because getPackageAdapter reads
 * that lateinit field.
 */
abstract class BaseVIPCenterMVPActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseMvpActivity<VB, V, P>() {


    /**
     * POP_TYPE values are the flags onGoodsInfo branches on; PAY_TYPE values are what payTypeName
     * holds and are matched as substrings of each goods' payType, while startPay rejects
     * PAY_TYPE_UNKNOWN.
     */
    companion object {
        const val POP_TYPE_SHORT_CUT = "shortCut"
        const val POP_TYPE_RETAIN_WINDOW = "retainWindown"
        const val PAY_TYPE_ALI = "ali"
        const val PAY_TYPE_HUAWEI = "huawei"
        const val PAY_TYPE_WECHAT = "wechat"
        const val POP_MODE_NORMAL = 1
        const val POP_MODE_SPECIAL = 2
        const val POP_MODE_NONE = 3
        const val PAY_TYPE_UNKNOWN = "unknow"
    }

    @JvmField
    @Autowired(name = "isStartFromGuide")
    var mIsStartFromGuide = false

    @JvmField
    @Autowired(name = "orderFrom")
    var mOrderFrom: String? = null

    /**
     * When present, its eventName is forwarded as eventSource on the page-open and pay-success
     * events.
     */
    @JvmField
    @Autowired(name = "cs_event_data")
    var mEventBean: CSCustomEventBean? = null

    /**
     * When true, finish plays the silent and down-out transition pair instead of the default.
     */
    @JvmField
    @Autowired(name = "isCustomAnim")
    var mIsCustomAnim = false

    /**
     * Read from the "outApp" extra and sent as "isinside" with the pay and order analytics events.
     */
    @JvmField
    @Autowired(name = "outApp")
    var mIsInSide = 0


    /**
     * Built on first use, which the pay paths and onDestroy trigger; its VIP result callback ends
     * the page through finishWithVipResult with that flag.
     */
    val presenterLazy by lazy {
        CSPayManager(this).apply {
            setOnVipResultListener(::refreshVipInfoAfterPay)
        }
    }

    /**
     * Routes each of the four load callbacks to the matching handler here, so server data enters
     * the screen only through onRulePopWindowInfo, onSubscribeRule, onGoodsInfo and onGoodsList.
     */
    val apiLazy by lazy {
        CSBaseVCApiManager(this).apply {
            setListener(object : CSBaseVCApiManager.Listener {
                override fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?) = this@BaseVIPCenterMVPActivity.onRulePopWindowInfo(bean)
                override fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?) = this@BaseVIPCenterMVPActivity.onSubscribeRule(bean)
                override fun onGoodsListLoaded(bean: GoodsListBean?, flag: String) = this@BaseVIPCenterMVPActivity.onGoodsInfo(bean, flag)
                override fun onVipCenterLoaded(bean: List<GoodsListBean>) = this@BaseVIPCenterMVPActivity.onGoodsList(bean)
            })
        }
    }

    /**
     * vip小弹窗,去购买
     */
    private val vipShortCutLazy by lazy {
        // Its pay button goes through onPayClick, so a shortcut purchase gets the same selection,
        // interceptor and agreement checks as the main button.
        VipShortCutXpopup(this).apply {
            setOnStartPayClickListener { _, _ -> onStartPayClick() }
        }
    }

    /**
     *自动续费协议
     */
    private val agreementLazy by lazy {
        // Both agreement popups continue straight to payForSelectedGoods, which dereferences
        // selectedGoods with !!.
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener(::onAgreementNextStep)
        }
    }

    /**
     *自动续费弹窗
     */
    private val agreementDescLazy by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener(::onAgreementDescNextStep)
        }
    }

    /**
     * One instance is reused; showMemberEquityPopup swaps its image URL before each show.
     */
    val serviceCenterLazy by lazy {
        CSVIPLianheXpopup(this)
    }


    private fun refreshVipInfoAfterPay(isVip: Boolean) {
        finishWithVipResult(isVip)
    }

    private fun onGoodsList(vipCenterBean: List<GoodsListBean>) {
        requestVIPPackageSuccessEx(vipCenterBean)
    }

    /*
    * vip quick in
    * */
    private fun onStartPayClick() {
        onPayClick()
    }

    private fun onAgreementNextStep() {
        payForSelectedGoods()
    }

    private fun onAgreementDescNextStep() {
        payForSelectedGoods()
    }

    /**
     * Called on pay success so an open shortcut popup does not stay over the finishing page.
     */
    private fun dismissShortCutPopup() {
        if (vipShortCutLazy.isShow) {
            vipShortCutLazy.dismiss()
        }
    }

    /**
     * Drives the record carousel's delays; onDestroy clears all its callbacks, which ends that
     * loop.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Full goods list from the last accepted response; the adapter only receives the subset whose
     * payType contains payTypeName.
     */
    private var goodsList = mutableListOf<GoodsListBean>()

    /**
     * 支持"huawei","wechat","ali"
     */
    var payTypeName = PAY_TYPE_UNKNOWN
        /**
         * Stays PAY_TYPE_UNKNOWN until updatePayChannel, a channel click, switchPayType or
         * requestRetainGoods assigns it; startPay refuses that value, and checkSubscribeRule keys
         * its rule lookup on it.
         */
        private set


    /**
     * 会员套餐适配器
     */
    lateinit var mMemberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    /**
     * Goods currently checked in the adapter; the subscribe view click, agreement popups and
     * payForSelectedGoods dereference it with !!, so they assume a selection exists.
     */
    private var selectedGoods: GoodsListBean? = null

    /**
     * Set by onGoodsInfo for the shortcut flag and read by showShortCutPopup.
     */
    private var shortCutGoods: GoodsListBean? = null

    /**
     * True only between launching the external signing page and the first checkAliSignResult, so
     * the sign result is queried once even though both the activity result and the "CS_5" event
     * reach that method.
     */
    private var isOpenAliPayPending = false

    /**
     * Layout hooks; a null return turns off the feature the view belongs to, since every use goes
     * through a safe call.
     */
    @Nullable
    abstract fun getBackView(): View?

    @Nullable
    abstract fun getPackageRecyclerView(): RecyclerView?

    @Nullable
    abstract fun getWechatPayView(): View?

    @Nullable
    abstract fun getAliPayView(): View?

    @Nullable
    abstract fun getPayChannelView(): View?

    @Nullable
    open fun getOtherPayView(): View? {
        return null
    }

    @Nullable
    abstract fun getAgreementCheckView(): View?

    @Nullable
    abstract fun getAgreementTextView(): TextView?

    @Nullable
    abstract fun getSubscribeView(): View?

    @Nullable
    open fun getAgreementCheckArea(): View? {
        return null
    }

    @Nullable
    abstract fun getRecordAvatarView(): AppCompatImageView?

    @Nullable
    abstract fun getRecordContentView(): TextView?

    @Nullable
    abstract fun getRecordTimeView(): TextView?

    @Nullable
    abstract fun getRecordLayout(): View?

    @Nullable
    abstract fun getPayButton(): TextView?

    @Nullable
    open fun getGoodsIconView(): AppCompatImageView? {
        return null
    }


    @ColorInt
    open fun getAgreementHighlightColor(): Int {
        // One product id compared against AppInfo selects the theme start color; any other id gets
        // black.
        val mode = AppInfo.getProductId()
        return if (mode == "1006001") {
            getCompatColor(me.charity.core.R.color.cs_c_theme_start_color)
        } else {
            getCompatColor(com.elvivan.module.common_new.R.color.black)
        }
    }

    /**
     * Zero and null mean "not overridden" to resolveAgreementTextColor and
     * resolveAgreementLinkColor, which then fall back to resource colors.
     */
    open fun getAgreementTextColor(): Int {
        return 0
    }

    open fun getAgreementLinkColorStr(): String? {
        return null
    }

    open fun getAgreementLinkColor(): Int {
        return 0
    }

    open fun getAgreementTextColorStr(): String? {
        return null
    }

    open fun onPayMessage(msg: String) {
    }

    /**
     * Precedence is the string override, then the int override, then a resource default chosen by
     * product id. Color.parseColor throws IllegalArgumentException on text it cannot parse; the
     * catch swallows it and the int override is then skipped, so "#FF0000" yields red but
     * unparseable text goes straight to the resource default even when getAgreementTextColor is
     * non-zero.
     */
    fun resolveAgreementTextColor(): Int {
        val colorStr = getAgreementTextColorStr()
        var payAgreementColor = getAgreementTextColor()
        val defaultColor = getCompatColor(if (AppInfo.getProductId() == "1006001")
            com.elvivan.lib_vip_res.R.color.cs_default_payment_agreement_color
        else com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color)
        try {
            if (!colorStr.isNullOrEmpty()) {
                return Color.parseColor(colorStr)
            }
            if (payAgreementColor != 0) {
                return payAgreementColor
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        payAgreementColor = defaultColor
        return payAgreementColor
    }


    /**
     * Same precedence as resolveAgreementTextColor, with payment_agreement_color as the fallback
     * for both an unparseable string and a zero int.
     */
    fun resolveAgreementLinkColor(): Int {
        val serviceColor = getAgreementLinkColorStr()
        var normalTextColor = getAgreementLinkColor()
        val serviceTextColor = getCompatColor(com.elvivan.lib_vip_res.R.color.payment_agreement_color)
        try {
            if (!serviceColor.isNullOrEmpty()) {
                return Color.parseColor(serviceColor)
            }
            if (normalTextColor != 0) {
                return normalTextColor
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        normalTextColor = serviceTextColor
        return normalTextColor
    }

    /**
     * This and the next two overrides return the inverse of the base class's value for the same
     * flag.
     */
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun isRegisterEventBus(): Boolean {
        return !super.isRegisterEventBus()
    }

    /**
     * vip开通记录轮播
     */
    lateinit var mMemberOpeningRecordList: List<CarouselOpeningRecordBean>
    /**
     * Next record to show; updateRecordView wraps it back to 0 once it reaches the list size.
     */
    private var carouselIndex = 0
    /**
     * Read from the "schemeInfoBean" intent extra; showShortCutPopup dereferences it with !!, so
     * the shortcut flow needs it present.
     */
    private var schemeInfoBean: SchemeInfoBean? = null

    /**
     * Builds 30 carousel entries, so UserNameData.getNames must return at least 30 names or
     * userNameArr[i] throws. Avatar numbers start at a random 0..35 and count up, wrapping to 0
     * only on reaching 37, so drawables cs_vip_header_image_0 through _36 are looked up by name.
     */
    private fun createOpeningRecords(): List<CarouselOpeningRecordBean> {
        return mutableListOf<CarouselOpeningRecordBean>().apply {
            val userNameArr = UserNameData.getNames()
            var imageNo = Random().nextInt(36)
            for (i in 0 until 30) {
                // Example: a start of 35 gives images 35 and 36 for the first two entries, then 37
                // is reset to 0 for the third.
                if (imageNo >= 37) {
                    imageNo = 0
                }
                var level = "终身会员"
                // Entries 0..17 keep the first level label, 18..23 get the second and 24..29 the
                // third.
                if (i in 18..23) {
                    level = "季卡会员"
                } else if (i >= 24) {
                    level = "年卡会员"
                }
                // The time label is i / 3 + 1 minutes: entries 0..2 say 1, entries 27..29 say 10.
                add(
                    CarouselOpeningRecordBean(
                        AssetCopier.getResIdByName("cs_vip_header_image_$imageNo"),
                        userNameArr[i],
                        level,
                        "${i / 3 + 1}分钟前"
                    )
                )
                imageNo++
            }

        }
    }

    /**
     * Slides the record layout up by dp_30 while fading out over one second, then after 500 ms
     * calls showRecordAnim; with that method this forms an endless hide/show cycle.
     */
    private fun hideRecordAnim() {
        getRecordLayout()?.let {
            val heightAnim = ObjectAnimator.ofFloat(it, "translationY", 0f, -it.getDimension(me.charity.core.R.dimen.dp_30))
            val alphaAnim = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f)
            val animSet = AnimatorSet()
            animSet.play(heightAnim)?.with(alphaAnim)
            animSet.duration = 1000L
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Deferred through mainHandler so onDestroy's removeCallbacksAndMessages drops
                    // a pending next step; showRecordAnim also checks isFinishing and isDestroyed
                    // before touching views.
                    mainHandler.postDelayed({
                        showRecordAnim()
                    }, 500L)
                }
            })
            animSet.start()


        }
    }

    /**
     * Fills the layout from the current record, then advances the index for the next cycle.
     */
    @SuppressLint("SetTextI18n")
    fun updateRecordView() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (carouselIndex >= mMemberOpeningRecordList.size) {
            carouselIndex = 0
        }
        mMemberOpeningRecordList[carouselIndex].let {
            getRecordAvatarView()?.loadImage(it.userAvatar)
            getRecordContentView()?.text = "${it.userMobile} 开通了 ${it.memberName}"
            getRecordTimeView()?.text = it.recordTime
            getRecordLayout()?.run {
                // Made visible at alpha 0 so showRecordAnim's fade-in starts from invisible
                // instead of flashing the new text.
                visibility = View.VISIBLE
                alpha = 0f
            }
        }
        carouselIndex++
    }

    /**
     * Loads the next record, then slides it in from dp_30 below while fading in; after one second
     * and a 500 ms pause it hands off to hideRecordAnim.
     */
    private fun showRecordAnim() {
        if (isFinishing || isDestroyed) return
        updateRecordView()
        getRecordLayout()?.let {
            val heightAnim = ObjectAnimator.ofFloat(it, "translationY", it.getDimension(me.charity.core.R.dimen.dp_30), 0f)
            val alphaAnim = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
            val animSet = AnimatorSet()
            animSet.play(heightAnim)?.with(alphaAnim)
            animSet.duration = 1000L
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mainHandler.postDelayed({
                        hideRecordAnim()
                    }, 500L)
                }
            })
            animSet.start()
        }
    }

    /**
     * Sends the page-open events, wires the listeners and sets up the package list; an override
     * that skips super leaves the listeners and adapter unset.
     */
    open fun initView() {
        //页面打开事件
        CSCustomEventBean().apply {
            // Visits from the splash or guide page are reported under a separate event name.
            eventName = if ("splash_page" == mOrderFrom || "guide_page" == mOrderFrom) {
                "visit_splash_vip_center"
            } else {
                "visit_vip_center"
            }
            mEventBean?.let {
                eventSource = it.eventName
            }
            ServiceProvider.getMobClickAgentService()?.onCustomEventUpload(this@BaseVIPCenterMVPActivity, this)
        }

        //页面打开事件
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.open", mapOf(
            "source" to (mOrderFrom ?: "未知")
        ))

        initListener()

        getBackView()?.apply {
            visibility = View.VISIBLE
            isEnabled = true
        }
        // Posted so the adapter and layout params are applied once the RecyclerView is attached;
        // the view is fetched again inside because the getter may return null.
        getPackageRecyclerView()?.post {
            getPackageRecyclerView()?.let { recyclerView ->
                val adapter = getPackageAdapter()
                // An item child click selects that position and refreshes button text, icon and
                // agreement rule, the same as selectPackage plus updateGoodsIcon.
                adapter.setOnItemChildClickListener { _, _, position ->
                    getPackageAdapter().setCheckedPosition(position)
                    selectedGoods = getPackageAdapter().getCheckedGoods()
                    getPackageRecyclerView()?.smoothScrollToPosition(position)
                    updatePayButtonText()
                    updateGoodsIcon()
                    checkSubscribeRule()
                }
                recyclerView.adapter = adapter
                // The default horizontal layout applies only to the built-in adapter; a custom
                // adapter keeps the RecyclerView's own layout manager and height.
                if (getCustomPackageAdapter() == null) {
                    val layoutParams = recyclerView.layoutParams
                    layoutParams.height = recyclerView.getDimensionPixelSize(me.charity.core.R.dimen.dp_135)
                    recyclerView.layoutParams = layoutParams
                    recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    // Gap and edge spacing both drop to dp_17 when getTouristLoginMethod returns
                    // 1; otherwise items get dp_23 between them and dp_20 at the edges.
                    val spacing = if (SwitchConfigManager.getTouristLoginMethod() == 1) me.charity.core.R.dimen.dp_17
                    else me.charity.core.R.dimen.dp_23
                    val edgeSpacing = if (SwitchConfigManager.getTouristLoginMethod() == 1) me.charity.core.R.dimen.dp_17
                    else me.charity.core.R.dimen.dp_20
                    val decoration = SpacesItemDecoration(this, 0)
                    decoration.setDividerParams(me.charity.core.R.color.transparent, spacing, edgeSpacing, edgeSpacing)
                    recyclerView.addItemDecoration(decoration)
                }
            }
        }

    }


    /**
     * Channel clicks act only when the channel actually changes, then update the selected channel
     * view and refilter the package list for that channel.
     */
    private fun initListener() {
        getWechatPayView()?.setOnClickListener {
            if (payTypeName != PAY_TYPE_WECHAT) {
                payTypeName = PAY_TYPE_WECHAT
                updatePayType()
                refreshPackageList()
            }
        }
        getAliPayView()?.setOnClickListener {
            if (payTypeName != PAY_TYPE_ALI) {
                payTypeName = PAY_TYPE_ALI
                updatePayType()
                refreshPackageList()
            }
        }
        getBackView()?.setOnClickListener { onBackPressed() }
        getPayButton()?.setOnClickListener {
            onPayClick()
        }
        // The agreement checkbox is a selectable view whose isSelected state onPayClick reads as
        // consent; the optional check area toggles the same view.
        getAgreementCheckView()?.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        getAgreementCheckArea()?.setOnClickListener {
            getAgreementCheckView()?.let { checkView ->
                checkView.isSelected = !checkView.isSelected
            }
        }
        // Assumes selectedGoods is set; updateAgreementView shows this view only after a goods is
        // selected.
        getSubscribeView()?.setOnClickListener {
            apiLazy.queryGoods(
                selectedGoods!!.id, selectedGoods!!.gType
            )
        }
        getGoodsIconView()?.setOnClickListener {
            // Opens the equity popup only when the selected goods carries a non-empty image URL.
            if (!selectedGoods?.memberEquityPopImage.isNullOrEmpty()) {
                showMemberEquityPopup(selectedGoods?.memberEquityPopImage)
            }
        }

    }

    /**
     * Scans the cached goods for a payChannel of "alijx", returning false on a missing or empty
     * cache. The result also drives the goods icon, which is hidden when any match is found and
     * shown otherwise.
     */
    fun checkJiuxianPay(): Boolean {
        var isSupportJiuxianpay = false
        if (VipGoodsCache.getGoodsList().isNullOrEmpty()) {
            return isSupportJiuxianpay
        }
        for (bean in VipGoodsCache.getGoodsList()!!) {
            if ("alijx" == bean.payChannel) {
                isSupportJiuxianpay = true
                break
            }
        }

        //是否展示套餐图标
        getGoodsIconView()?.setVisible(!isSupportJiuxianpay)
        return isSupportJiuxianpay
    }

    /**
     * 设置服务器缓存,如果有更新,需要更新缓存
     */
    private fun requestVIPPackageSuccessEx(vipCenterBean: List<GoodsListBean>) {
        // Tags each goods with the data type and parses its extension fields, then compares with
        // the cache. The new list is rendered only if the cache was empty or differs, because
        // initData already rendered the cached list; an identical response returns early without
        // touching the UI.
        if (vipCenterBean.isEmpty()) {
            return
        }
        vipCenterBean.forEach {
            it.dataType = SwitchConfigManager.getTouristLoginMethod()
            it.parseExtendFeild(this)
        }
        val localVipJson = VipGoodsCache.getGoodsList()
        if (localVipJson.isNullOrEmpty()) {
            VipGoodsCache.saveGoodsList(vipCenterBean)
        } else {
            // 忽略选中状态和计数后比较缓存与新数据
            val list1: List<GoodsListBean> = JsonUtils.fromJson(
                JsonUtils.toJson(VipGoodsCache.getGoodsList()),
                object : TypeToken<List<GoodsListBean>>() {}.type
            )
            // Both sides are copied through a JSON round trip and have countNo and is_check
            // zeroed, so a different selection or counter alone does not count as a change, and
            // the zeroing never touches the lists being saved or rendered.
            list1.forEach {
                it.countNo = 0L
                it.is_check = 0
            }
            val serverCache = JsonUtils.toJson(list1)
            val list2: List<GoodsListBean> = JsonUtils.fromJson(
                JsonUtils.toJson(vipCenterBean),
                object : TypeToken<List<GoodsListBean>>() {}.type
            )
            list2.forEach {
                it.countNo = 0L
                it.is_check = 0
            }
            val serverNew = JsonUtils.toJson(list2)
            // Any other field difference saves the new list and falls through to render it.
            if (serverCache != serverNew) {
                VipGoodsCache.saveGoodsList(vipCenterBean)
            } else {
                LogUtils.d("jsonCache is eq vipjson")
                return
            }
        }
        requestVIPPackageSuccess(vipCenterBean)
    }


    /**
     * Replaces goodsList wholesale, lets updatePayChannel pick payTypeName from the channels
     * present, then refreshPackageList filters and shows the matching goods. An empty list returns
     * early and leaves the previous goods shown.
     */
    open fun requestVIPPackageSuccess(vipCenterBean: List<GoodsListBean>) {
        if (vipCenterBean.isEmpty()) {
            return
        }
        //会员详情bean 数据来源标识
        vipCenterBean.forEach { bean ->
            bean.dataType = SwitchConfigManager.getTouristLoginMethod()
        }
        checkJiuxianPay()
        if (goodsList.isNotEmpty()) {
            goodsList.clear()
        }
        goodsList.addAll(vipCenterBean)

        updatePayChannel(goodsList)

        refreshPackageList()

    }

    /**
     * Reports the pay event, closes the shortcut popup, refreshes VIP info and marks the user as
     * paid before leaving. Tourist users with getKeepAliveOn2 equal to 1 and isAccountGuideEnabled
     * see the account guide first, whose callback finishes the page as VIP; everyone else finishes
     * at once.
     */
    open fun signedSuccess() {
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.pay", mapOf(
            "source" to (mOrderFrom ?: "未知"),
            "isinside" to mIsInSide
        ))
        reportPaySuccessEvent()
        dismissShortCutPopup()
        VipInfoRefresher.refresh(this)
        UserManager.setHasPaid(true)
        showSuccess("支付成功")

        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && isAccountGuideEnabled()) {
            showAccountGuide()
        } else {
            finishWithVipResult(true)
        }
    }

    private var pendingOrderNo: String? = null


    /**
     * A "CS_5" event checks the pending sign result with the order number stored by
     * startAliPayAppSign.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            "CS_5" -> {//支付宝签约成功信号
                checkAliSignResult(pendingOrderNo)
            }
        }
    }

    /**
     * Clears the pending flag before querying, so whichever of the event or activity result
     * arrives first queries once and the other returns here.
     */
    private fun checkAliSignResult(orderNo: String?) {
        if (!isOpenAliPayPending) {
            return
        }
        isOpenAliPayPending = false
        presenterLazy.querySignResult(orderNo, false)
    }

    open fun isAccountGuideEnabled(): Boolean = true

    /**
     * Posts "CS_1" for VIP and "CS_2" otherwise, and sets RESULT_OK or RESULT_CANCELED so a caller
     * waiting for a result sees the same outcome.
     */
    private fun finishWithVipResult(isVIP: Boolean) {
        postEventBus(MessageEvent(if (isVIP) "CS_1" else "CS_2"))
        setResult(if (isVIP) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    private fun showAccountGuide() {
        AccountGuide.show(this) {
            finishWithVipResult(true)
        }
    }

    /**
     * Uses the same account-guide rule as paySuccess but without reporting, refreshing or marking
     * the user as paid.
     */
    open fun memberUpgradeSuccess() {
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && isAccountGuideEnabled()) {
            showAccountGuide()
        } else {
            finishWithVipResult(true)
        }
    }

    /**
     * Requires the payment app's package to be installed and a non-empty signUrl; either failure
     * shows a toast and leaves the pending state untouched.
     */
    open fun startAliPayAppSign(signUrl: String?, orderNo: String?) {
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils2.show("请先安装支付宝")
            return
        }
        if (signUrl.isNullOrEmpty()) {
            ToastUtils2.show("订单信息异常，请稍后再试")
            return
        }
        try {
            // Pending state is set before launching so a "CS_5" event can be matched while the
            // external app is in front; on return, the launcher callback shows a loading dialog
            // and checks the result.
            isOpenAliPayPending = true
            pendingOrderNo = orderNo
            mStartActivityLauncher.launch(
                Intent(Intent.ACTION_VIEW, Uri.parse(signUrl))
            ) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                checkAliSignResult(orderNo)
            }
        } catch (ex: Exception) {
            isOpenAliPayPending = false
            pendingOrderNo = null
            presenterLazy.reportPayFailed(PAY_TYPE_ALI)
            ToastUtils2.show("拉起支付宝失败，请稍后再试")
            ex.printStackTrace()
        }
    }

    /*
    * 提示imageurl
    * */
    open fun showMemberEquityPopup(imageURl: String?) {
        // Ignored while already showing, so repeated taps do not stack the same popup instance.
        if (serviceCenterLazy.isShow)
            return
        serviceCenterLazy.setImageUrl(imageURl.orEmpty())
        XPopup.Builder(this)
            .asCustom(serviceCenterLazy)
            .show()
    }

    /**
     * Channel choice: any Huawei goods selects huawei and shows every channel view. Otherwise
     * ali-only selects ali, wechat-only selects wechat, and both select ali and offer both
     * channels' views. With neither, payTypeName stays as it was.
     */
    fun updatePayChannel(vipCenterBean: List<GoodsListBean>?) {
        //过滤 价格计算规则,当全部一样的支付通道,那么列表档位只显示一个支付渠道，
        //当存在多种支付渠道的档位，列表同时显示，当hwpay必须显示。
        vipCenterBean ?: return
        // A null or empty list returns without changing payTypeName or any view.
        if (vipCenterBean.isEmpty()) {
            return
        }
        when {
            vipCenterBean.filter { isPayType(it, PAY_TYPE_HUAWEI) }.isNotEmpty() -> {//华为支付
                payTypeName = PAY_TYPE_HUAWEI
                getPayChannelView()?.setVisible(true)
                getOtherPayView()?.setVisible(true)
                getWechatPayView()?.setVisible(true)
                getAliPayView()?.setVisible(true)

            }
            else -> {
                //是否含有支付宝
                val isInAli = vipCenterBean.filter { isPayType(it, PAY_TYPE_ALI) }.isNotEmpty()
                val isInWechat = vipCenterBean.filter { isPayType(it, PAY_TYPE_WECHAT) }.isNotEmpty()
                var showAli = true
                var showWechat = true
                var showOther = true
                // The pay-channel container follows showAli, so it is hidden in the wechat-only
                // case; the other-pay view is hidden only in the ali-only case. With neither
                // channel present all three flags stay true and every view is shown.
                when {
                    isInAli && !isInWechat -> {
                        payTypeName = PAY_TYPE_ALI
                        showAli = true
                        showWechat = true
                        showOther = false
                    }
                    !isInAli && isInWechat -> {
                        payTypeName = PAY_TYPE_WECHAT
                        showAli = false
                        showWechat = true
                        showOther = true
                    }
                    isInAli -> {
                        payTypeName = PAY_TYPE_ALI
                        showAli = true
                        showWechat = true
                    }
                }
                //设置支付显示
                getPayChannelView()?.setVisible(showAli)
                getOtherPayView()?.setVisible(showOther)
                getWechatPayView()?.setVisible(showWechat)
                getAliPayView()?.setVisible(showAli)

            }
        }
    }

    /**
     * A substring test, so a goods whose payType text names several channels matches each of them;
     * refreshPackageList filters by the same rule.
     */
    private fun isPayType(bean: GoodsListBean, payType: String): Boolean {
        return !bean.payType.isNullOrEmpty() && bean.payType?.contains(payType) == true
    }


    /**
     * The shortcut flag stores the goods and shows the shortcut popup, ignoring a null goods. The
     * retain-window flag pays for the goods at once, or on null toasts a failure and closes the
     * page; any other flag is ignored.
     */
    open fun onGoodsInfo(vipCenterBean: GoodsListBean?, type: String) {
        if (type == POP_TYPE_SHORT_CUT) {
            //vip小弹窗
            vipCenterBean?.let {
                shortCutGoods = it
                showShortCutPopup()
            }
        } else if (type == POP_TYPE_RETAIN_WINDOW) {
            //保留弹窗
            if (vipCenterBean != null) {
                startPay(vipCenterBean)
            } else {
                ToastUtils2.show("套餐信息获取失败")
                finish()
            }
        }
    }

    /**
     * shortcut, first pop
     */
    private fun showShortCutPopup() {
        // schemeInfoBean and shortCutGoods are dereferenced with !!, so this assumes onGoodsInfo
        // stored a goods and the intent carried a scheme bean. Back press and outside touches
        // cannot dismiss it.
        if (vipShortCutLazy.isShow) {
            return
        }
        vipShortCutLazy.apply {
            setXPopupImage(schemeInfoBean!!.imageUrl)
            setGoods(shortCutGoods!!)
        }

        XPopup.Builder(this)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(vipShortCutLazy)
            .show()
    }

    /**
     * Logs the order event, then dispatches on payTypeName to the manager's channel-specific call;
     * only the ali call passes isSubscribe, while wechat passes a fixed false. Any other channel
     * shows a failure message instead of paying.
     */
    private fun startPay(vipCenterBean: GoodsListBean) {
        //添加来源，区分是内部弹窗还是外部调起的订单
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.order", mapOf(
            "source" to (mOrderFrom ?: "未知"),
            "isinside" to mIsInSide,
        ))
        when(payTypeName){
            PAY_TYPE_HUAWEI -> {
                // A null osProduct is passed as an empty string.
                presenterLazy.huaweiPay(
                    vipCenterBean.osProduct ?: "",
                    vipCenterBean.huaweiGoodsType,
                    vipCenterBean.realPrice,
                    vipCenterBean.id,
                    vipCenterBean.discountAmount,
                    "member",
                    vipCenterBean.gType,
                    vipCenterBean.couponIds,
                    mOrderFrom
                )
            }
            PAY_TYPE_WECHAT -> {
                presenterLazy.wechatPay(
                    vipCenterBean.realPrice,
                    vipCenterBean.id,
                    vipCenterBean.discountAmount,
                    "member",
                    vipCenterBean.gType,
                    false,
                    vipCenterBean.couponIds,
                    mOrderFrom
                )
            }
            PAY_TYPE_ALI -> {
                presenterLazy.aliPay(
                    vipCenterBean.realPrice,
                    vipCenterBean.id,
                    vipCenterBean.discountAmount,
                    "member",
                    vipCenterBean.gType,
                    vipCenterBean.isSubscribe,
                    vipCenterBean.couponIds,
                    mOrderFrom
                )
            }
            else -> showFailed("暂不支持该支付方式，请更新升级")
        }

    }


    /**
     * Callers reach this after onPayClick's null check or from popups opened for the selected
     * goods.
     */
    fun payForSelectedGoods() {
        startPay(selectedGoods!!)
    }

    /**
     * Records that the user accepted auto-renewal, so updateAgreementView keeps the checkbox
     * selected for later goods too, then either queries goods info when subPopType is 2 or pays
     * directly.
     */
    fun onAgreementConfirmed() {
        hasAutoSelectedRenew = true
        getAgreementCheckView()?.isSelected = true
        if (subPopType == 2) {
            apiLazy.queryGoods(selectedGoods!!.id, selectedGoods!!.gType)
        } else {
            payForSelectedGoods()
        }
    }

    /**
     * Order: analytics, selection check, PayInterceptor (which may consume the click), then
     * agreement rules. Goods with exchange equal to 2 follow the renewal popup rules; other goods
     * need only the checkbox selected. A missing checkbox view counts as unchecked.
     */
    open fun onPayClick() {
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.order.button_click")
        val goods = selectedGoods
        if (goods == null) {
            ToastUtils.showShort("请选择套餐")
            return
        }
        if (PayInterceptor.intercept(this, goods)) {
            return
        }
        // Checked with renewPopType 2 still shows the agreement popup; checked with subPopType 2
        // queries goods info first; otherwise it pays. Unchecked always shows the agreement popup,
        // whose next step pays.
        if (selectedGoods!!.exchange == 2) {
            if (getAgreementCheckView()?.isSelected == true) {
                if (renewPopType == 2) {
                    showAgreementPopup()
                } else if (subPopType == 2) {
                    apiLazy.queryGoods(selectedGoods!!.id, selectedGoods!!.gType)
                } else {
                    payForSelectedGoods()
                }
            } else {
                showAgreementPopup()
            }
        } else {
            if (getAgreementCheckView()?.isSelected == true) {
                payForSelectedGoods()
            } else {
                ToastUtils2.show("请先勾选同意协议")
            }
        }
    }

    /**
     * Finds the cached rule for the selected goods under the current channel and gType, renders
     * its agreement text and sets the checkbox and subscribe view from its mode and pop types.
     * With no selection every agreement view is hidden.
     */
    private fun updateAgreementView() {

        if (selectedGoods == null) {
            getAgreementCheckView()?.visibility = View.GONE
            getAgreementTextView()?.visibility = View.GONE
            getSubscribeView()?.visibility = View.GONE
            return
        }
        var bean = subscribeRuleSet.find {
            it.goodsId == selectedGoods?.id && payTypeName == it.payType && it.gType == selectedGoods!!.gType
        }
        if (bean != null && bean.agreementInfoDTO != null) {
            subscribeRuleBean = bean
            getAgreementTextView()?.apply agreementView@{
                visibility = View.VISIBLE
                // Fills the "{{price}}/{{period}}" placeholder: a price of 30.00 with duration 12
                // and showTimeUnit "个月" becomes "30元/12个月", because stripTrailingZeros drops the
                // zeros before toPlainString.
                val afterText = subscribeRuleBean!!.afterText?.replace("{{price}}/{{period}}", "${selectedGoods!!.price!!.stripTrailingZeros().toPlainString()}元/${selectedGoods!!.duration}${selectedGoods!!.showTimeUnit}")
                SpanUtils.with(this)
                    .append(subscribeRuleBean!!.agreementInfoDTO!!.text)
                    .setFontSize(11, true)
                    .setForegroundColor(resolveAgreementTextColor())
                    .apply {


                        // Each agreement type becomes a clickable span opening AgreementActivity
                        // with its numeric type (null or non-numeric gives 0) and its front text
                        // as title; "、" separates entries but is not added after the last.
                        for (i in 0 until subscribeRuleBean!!.agreementInfoDTO!!.typeList.size) {
                            subscribeRuleBean!!.agreementInfoDTO!!.typeList[i].let {
                                append(it.frontText)
                                    .setFontSize(11, true)
                                    .setClickSpan(resolveAgreementLinkColor(), false) { _ ->
                                        this@agreementView.context.navigateTo(
                                            "/servicecenter/entrance/AgreementActivity",
                                            bundleOf(
                                                "type" to (it.type?.toIntOrNull() ?: 0),
                                                "title" to it.frontText
                                            )
                                        )
                                    }
                                if (i != subscribeRuleBean!!.agreementInfoDTO!!.typeList.size - 1) {
                                    append("、")
                                        .setFontSize(11, true)
                                        .setForegroundColor(resolveAgreementTextColor())
                                }
                            }
                        }


                        LogUtils.d("isAgreementDescHighLight : ${selectedGoods!!.isAgreementDescHighLight}")
                        append(afterText ?: "")
                            .setForegroundColor(if (selectedGoods!!.isAgreementDescHighLight == 1) getAgreementHighlightColor() else resolveAgreementTextColor())
                            .setFontSize(11, true)
                            .create()
                    }
                // A transparent highlight keeps the clickable spans from showing a background when
                // tapped.
                setHighlightColor(getResColor(me.charity.core.R.color.transparent))
            }
            renewPopType = subscribeRuleBean!!.renewPop
            subPopType = subscribeRuleBean!!.subPop
            // Mode 1 shows the checkbox, preselects it when renewSelect is 1 and hides the
            // subscribe view. Other modes show the checkbox for renewPopType 1 or 2, hide it for
            // 3, and hide the subscribe view only when subPopType is 3.
            if (subscribeRuleBean!!.mode == 1) {
                getAgreementCheckView()?.apply {
                    visibility = View.VISIBLE
                }
                getAgreementCheckView()?.apply {
                    isSelected = subscribeRuleBean!!.renewSelect == 1
                }
                getSubscribeView()?.visibility = View.GONE
            } else {
                when (renewPopType) {
                    1 -> {
                        getAgreementCheckView()?.apply {
                            visibility = View.VISIBLE
                            isSelected = subscribeRuleBean!!.renewSelect == 1
                        }
                    }
                    2 -> {
                        getAgreementCheckView()?.apply {
                            visibility = View.VISIBLE
                            isSelected = subscribeRuleBean!!.renewSelect == 1
                        }
                    }
                    3 -> {
                        getAgreementCheckView()?.apply {
                            visibility = View.GONE
                            isSelected = subscribeRuleBean!!.renewSelect == 1
                        }
                    }
                }



                getSubscribeView()?.visibility = if (subPopType == 3) View.GONE else View.VISIBLE
            }
            // Applied last so a prior onAgreementConfirmed overrides renewSelect for every later
            // goods.
            if (hasAutoSelectedRenew)
                getAgreementCheckView()?.isSelected = true
        } else {
            // With no rule or no agreement info the checkbox is hidden but selected, so
            // onPayClick's checkbox test passes and non-exchange goods pay straight away.
            getAgreementCheckView()?.visibility = View.GONE
            getAgreementCheckView()?.isSelected = true
            getAgreementTextView()?.visibility = View.GONE
            getSubscribeView()?.visibility = View.GONE
        }
    }


    /**
     * Same steps as signedSuccess; reportPaySuccessEvent reads selectedGoods and payTypeName as
     * they are now, so they must still describe the paid goods.
     */
    open fun paySuccess() {
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.pay", mapOf(
            "source" to (mOrderFrom ?: "未知"),
            "isinside" to mIsInSide
        ))
        reportPaySuccessEvent()
        dismissShortCutPopup()
        VipInfoRefresher.refresh(this)
        UserManager.setHasPaid(true)
        showSuccess("支付成功")

        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && isAccountGuideEnabled()) {
            showAccountGuide()
        } else {
            finishWithVipResult(true)
        }
    }

    /**
     * The amount comes from the selected goods' realPrice when one is selected. The pay label is
     * the first text unless payTypeName is PAY_TYPE_ALI, so huawei is reported with the same label
     * as wechat.
     */
    private fun reportPaySuccessEvent() {
        CSCustomEventBean().apply {
            eventName = if ("splash_page" == mOrderFrom || "guide_page" == mOrderFrom)
                "splash_pay_success"
            else
                "pay_success"
            mEventBean?.let {
                eventSource = it.eventName
            }
            selectedGoods?.let {
                amount = it.realPrice
            }
            payType = "微信"
            if (PAY_TYPE_ALI == payTypeName) {
                payType = "支付宝"
            }
        }.let {
            ServiceProvider.getMobClickAgentService()?.onCustomEventUpload(this@BaseVIPCenterMVPActivity, it)
        }
    }


    open fun payCancel() {}

    /**
     * Uses the goods' doctrine text, or a default label when it is empty, split on a literal
     * backslash-n sequence. With exactly two parts the second goes on a new line; the first part
     * is 16sp bold and any later part 12sp. Example: "A\nB" with a literal backslash gives a bold
     * "A" over a small "B".
     */
    private fun updatePayButtonText() {
        val payTypeView = getPayButton() ?: return
        val doctrine = selectedGoods?.doctrine
        val showText = if (doctrine.isNullOrEmpty()) "立即开通" else doctrine
        // 按字面的 "\n" 分行
        var texts = showText.split("\\n").toMutableList()
        if (texts.isNotEmpty() && texts.size == 2) {
            texts[1] = "\n${texts[1]}"
        }
        SpanUtils.with(payTypeView).
        apply {
            for((index, text) in texts.withIndex()) {
                append(text)
                    .setFontSize(if (index == 0) 16 else 12, true)
                    .apply {
                        if (index == 0) {
                            setBold()
                        }
                    }
            }
        }.create()
    }

    /**
     * A null or empty goodsIcon, including when nothing is selected, loads getDefaultGoodsIcon
     * instead.
     */
    fun updateGoodsIcon() {
        selectedGoods?.goodsIcon.let {
            val ivOpen = getGoodsIconView()
            if (it.isNullOrEmpty()) {
                ivOpen?.loadImage(getDefaultGoodsIcon())
            } else {
                ivOpen?.loadImage(selectedGoods!!.goodsIcon)
            }
        }
    }

    @SuppressLint("ResourceType")
    @IdRes
    open fun getDefaultGoodsIcon(): Int {
        return com.elvivan.lib_vip.R.mipmap.cs_goodsicon_image
    }

    /**
     * Needs both selectedGoods and subscribeRuleBean, which updateAgreementView sets when a rule
     * is found; that rule's subCount is passed along with the pop-window info.
     */
    open fun showAgreementDescPopup(it: RulePopWindowInfoBean?) {
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.order.pop-up.2")
        agreementDescLazy.setData(selectedGoods!!, it, subscribeRuleBean!!.subCount)
        XPopup.Builder(this)
            .asCustom(agreementDescLazy)
            .show()
    }

    /**
     * Passes the current subscribeRuleBean, which is null until updateAgreementView has rendered a
     * rule.
     */
    open fun showAgreementPopup() {

        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.order.pop-up.1")
        agreementLazy.setRuleBean(subscribeRuleBean)
        XPopup.Builder(this)
            .asCustom(agreementLazy)
            .show()
    }

    /**
     * The default reaction to pop-window info is the agreement description popup; subclasses may
     * replace it.
     */
    open fun onRulePopWindowInfo(it: RulePopWindowInfoBean?) {
        showAgreementDescPopup(it)
    }

    /**
     * Reads the scheme bean with the typed getSerializableExtra overload on API 33 and later and
     * the cast form before it. It then requests scheme goods, starts the record carousel, renders
     * any cached goods at once and asks the server for fresh ones, which
     * requestVIPPackageSuccessEx renders only if they differ.
     */
    open fun initData() {
        schemeInfoBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }
        requestSchemeGoods()
        mMemberOpeningRecordList = createOpeningRecords()
        showRecordAnim()
        val localVipJson = VipGoodsCache.getGoodsList()
        if (!localVipJson.isNullOrEmpty()) {
            requestVIPPackageSuccess(localVipJson)
        }

        apiLazy.refreshVipInfo()

    }

    /**
     * Requests the scheme's goods only when the bean has a non-empty goodsId.
     */
    private fun requestSchemeGoods() {
        schemeInfoBean?.let {
            if (!it.goodsId.isNullOrEmpty()) {
                apiLazy.buyGoods(it.goodsId!!)
            }
        }
    }

    open fun getCustomPackageAdapter(): BasePackageAdapter<*>? {
        return null
    }

    /**
     * A custom adapter takes precedence over the built-in one.
     */
    fun getPackageAdapter(): BasePackageAdapter<*> {
        return getCustomPackageAdapter() ?: mMemberPackageHorizontalAdapter
    }

    /**
     * Runs after setList, posted to the RecyclerView. With no checked goods the adapter checks its
     * default; otherwise every other row still marked is unchecked and notified with payload 101,
     * so one row stays checked. It then scrolls to the checked position and refreshes the rule,
     * button text and icon.
     */
    private fun refreshSelectedGoods() {
        getPackageAdapter().run {
            selectedGoods = getCheckedGoods()
            if (selectedGoods == null) {
                checkDefault()
                selectedGoods = getCheckedGoods()
            } else {
                data.forEachIndexed { position, item ->
                    if (selectedGoods!!.id != (item as GoodsListBean).id) {
                        if (item.is_check == 1) {
                            item.is_check = 0
                            notifyItemChanged(position, 101)
                        }
                    }
                }
            }
            if (getCheckedPosition() != -1) {
                getPackageRecyclerView()?.smoothScrollToPosition(getCheckedPosition())
            }
            checkSubscribeRule()
            updatePayButtonText()
            updateGoodsIcon()
        }
    }

    /**
     * Set once by onAgreementConfirmed and never cleared here, so updateAgreementView keeps
     * forcing the checkbox on for the rest of the page's life.
     */
    var hasAutoSelectedRenew = false
    /**
     * A cached rule renders at once; a miss asks apiLazy.payGoods for it, and the answer reaches
     * updateAgreementView through onSubscribeRule.
     */
    fun checkSubscribeRule() {
        if (selectedGoods == null)
            return
        val bean = subscribeRuleSet.find {
            it.goodsId == selectedGoods?.id && payTypeName == it.payType && it.gType == selectedGoods!!.gType
        }
        if (bean == null) {
            apiLazy.payGoods(payTypeName, selectedGoods!!.id, selectedGoods!!.gType)
        } else {
            updateAgreementView()
        }
    }

    /**
     * Both pop types stay 3 until a rule sets them; with 3 onPayClick neither shows the renewal
     * popup nor queries goods for a checked agreement.
     */
    private var renewPopType: Int = 3
    private var subPopType: Int = 3


    /**
     * Rule last rendered by updateAgreementView; it stays until a later match replaces it.
     */
    var subscribeRuleBean: SubscribeRuleBean? = null

    /**
     * Holds rules for every goods and channel seen; because it is a set, adding a bean equal to
     * one already held leaves it unchanged.
     */
    private var subscribeRuleSet = mutableSetOf<SubscribeRuleBean>()

    /**
     * A null rule is not stored, and updateAgreementView then takes its no-rule branch for the
     * current goods.
     */
    open fun onSubscribeRule(it: SubscribeRuleBean?) {

        if (it != null)
            subscribeRuleSet.add(it)
        updateAgreementView()
    }

    /**
     * Sets the channel before the request so the retain-window goods passed to onGoodsInfo is paid
     * through it.
     */
    fun requestRetainGoods(goodsId: String, payType: String) {
        payTypeName = payType
        apiLazy.buyGoods(goodsId, POP_TYPE_RETAIN_WINDOW, true)
    }


    /**
     * Unlike a channel click, this reruns updatePayChannel, which reassigns payTypeName whenever
     * the goods list has a huawei, ali or wechat goods, overriding the value just set.
     */
    fun switchPayType(payType: String) {
        payTypeName = payType
        updatePayChannel(goodsList)
        refreshPackageList()
    }


    /**
     * update payment type
     */
    fun updatePayType() {
        getWechatPayView()?.isSelected = (PAY_TYPE_WECHAT == payTypeName)
        getAliPayView()?.isSelected = (PAY_TYPE_ALI == payTypeName)

    }

    /**
     * An empty goodsList triggers a server refresh instead of showing an empty list. Otherwise
     * only goods whose payType contains payTypeName are kept, and refreshSelectedGoods is posted
     * so it runs after the adapter has the new list.
     */
    fun refreshPackageList() {
        updatePayType()
        if (goodsList.isEmpty()) {
            apiLazy.refreshVipInfo()
            return
        }
        val data = goodsList.filter { bean ->
            if (bean.payType.isNullOrEmpty()) {
                return@filter false
            }
            bean.payType?.contains(payTypeName) == true
        }
        getPackageAdapter().setList(data)
        getPackageRecyclerView()?.post { refreshSelectedGoods() }
    }

    /**
     * Same as an item click except that the goods icon is not refreshed.
     */
    fun selectPackage(position: Int) {
        getPackageAdapter().setCheckedPosition(position)
        selectedGoods = getPackageAdapter().getCheckedGoods()
        getPackageRecyclerView()?.smoothScrollToPosition(position)
        updatePayButtonText()
        checkSubscribeRule()
    }


    /**
     * Releases the pay manager before the base teardown and the adapter after it, then drops
     * pending handler callbacks to stop the record loop.
     */
    override fun onDestroy() {
        presenterLazy.release()
        super.onDestroy()
        getPackageAdapter().release()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Every finish path logs the close event; the custom transition is applied after super.finish.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        ServiceProvider.getMobClickAgentService()?.onEventObject(this, "vipcenter.close")
        super.finish()
        if (mIsCustomAnim) {
            overridePendingTransition(
                com.elvivan.lib_vip.R.anim.cs_activity_anim_silent,
                com.elvivan.lib_vip.R.anim.cs_activity_anim_down_out
            )
        }
    }

    /**
     * Back is ignored while the back view exists and is INVISIBLE; GONE or a missing view still
     * exits.
     */
    override fun onBackPressed() {
        if (getBackView() != null && View.INVISIBLE == getBackView()?.visibility) {
            return
        }
        exitPage()
    }

    open fun exitPage() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording unless either recording switch is
        // on.
        if (!SwitchConfigManager.isScreenRecordingOn2() && !SwitchConfigManager.isKolScreenRecordingOn2()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Tourist users with getKeepAliveOn2 equal to 3 must log in first: the page initializes
        // only on RESULT_OK and otherwise closes as non-VIP, and the early return keeps initView
        // and initData from running twice.
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 3) {
            ArouterHost.navigateForResult(this,
                ServiceProvider.getServiceCenter()!!.getLoginPath(),
                mStartActivityLauncher,
                { resultCode, _ ->
                    if (resultCode == RESULT_OK) {
                        initView()
                        initData()
                    } else {
                        finishWithVipResult(false)
                    }
                },
                bundleOf("type" to 2)
            )
            return
        }
        initView()
        initData()

    }

}
