/*
 * Runs a membership purchase screen, with subclasses supplying the views and the fragment. Goods
 * come from CSBaseVCApiManager and from MemberListCache, are grouped by member id, and are passed
 * to subclasses through showMemberList. A tip view loops through 30 generated opening records.
 * Purchases start from the shortcut popup or from onGoodsSelected and payForGoods, which pick a
 * CSPayManager call from a payment-type string. The manager's listener sends results back to
 * paySuccess, signedSuccess and the other open callbacks, and success closes the screen with a
 * result. onCreate runs initView before loadSchemeAndGoods, and loadSchemeAndGoods fills the
 * lateinit record list before the carousel first reads it.
 */
package com.elvivan.lib_vip.activity

import com.lxj.xpopup.XPopup

import mvp.BasePresenter
import mvp.BaseView3
import app.realm.ToastHelper as ToastUtils2
import ZenveRex.SwitchConfigManager
import common.UserNameData
import common.VipInfoRefresher
import goods.MemberListCache
import account.AccountGuide
import dialog.DialogUtils
import event.MessageEvent
import app.ui.ArouterHost
import app.ui.viewDimenPixelSize
import app.ui.loadImage
import app.ui.postEvent
import pay.PayListener
import service.ServiceProvider as MobClickAgentServiceHolder
import user.UserManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_vip.bean.CarouselOpeningRecordBean
import com.elvivan.lib_vip.bean.GoodsMemberBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.fragment.BaseVipCenterFragment
import com.elvivan.lib_vip.utils.CSBaseVCApiManager
import com.elvivan.lib_vip.utils.CSPayManager
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup
import java.util.Random
import utils.AssetCopier
import me.charity.core.base.activity.BaseMvpActivity

/**
 * VIP 会员中心基础 Activity
 */
abstract class BaseVIPCenterExActivity<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> :
    BaseMvpActivity<VB, V, P>() {

    /** 来源埋点事件 */
    @JvmField
    @Autowired(name = "cs_event_data")
    var mEventBean: CSCustomEventBean? = null

    /** 是否使用自定义动画 */
    @JvmField
    @Autowired(name = "isCustomAnim")
    var mIsCustomAnim = false

    /** 是否从启动引导页进入 */
    @JvmField
    @Autowired(name = "isStartFromGuide")
    var mIsStartFromGuide = false

    /** 埋点需要的订单来源 */
    @JvmField
    @Autowired(name = "orderFrom")
    var mOrderFrom: String? = null

    /** 是否为外部跳转 */
    @JvmField
    @Autowired(name = "outApp")
    var mIsInSide = 0

    /**
     * Set only by updateGoodsPriceView, and read for the button text and for the amount in
     * reportPaySuccessEvent.
     */
    private var selectedGoods: GoodsListBean? = null
    /**
     * Set by onGoodsSelected for "shortCut"; showShortCutPopup dereferences it with !!, so it must
     * be set before the popup opens.
     */
    private var shortCutGoods: GoodsListBean? = null
    /**
     * Until setPayType is called, "unknow" matches no branch in payForGoods, so a purchase there
     * ends in showFailed.
     */
    private var payType = "unknow"
    /**
     * Index of the next record to show; showNextRecord resets it to 0 once it reaches the list
     * size.
     */
    private var carouselIndex = 0
    /**
     * Filled from the intent in loadSchemeAndGoods. Its goodsId drives requestSchemeGoods, and its
     * imageUrl is dereferenced with !! in showShortCutPopup.
     */
    private var schemeInfo: SchemeInfoBean? = null
    /**
     * retryPayOnce acts only while this is true and clears it first, so each time it is set allows
     * a single order-status check.
     */
    private var pendingCallbackFlag = false
    /**
     * Passed as the adId argument to checkOrderStatus when a "CS_5" event arrives.
     */
    private var pendingCallbackTag: String? = null

    /**
     * Carries the 500 ms hops between slide-in and slide-out; onDestroy clears every callback on
     * it, which ends the loop. The 3-second mask delay in initView posts to a separate Handler, so
     * it is not cleared here.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /** 支付管理器 */
    private val payManagerProvider by lazy {
        // Built on first use, either through getPayManager or through the shortcut popup; each
        // PayListener callback forwards to the open method of the same name so subclasses can
        // override the outcome.
        CSPayManager(this).apply {
            setPayListener(object : PayListener {
                override fun onPayFailed(msg: String) {
                   this@BaseVIPCenterExActivity.onPayFailed(msg)
                }
                override fun paySuccess() {
                    this@BaseVIPCenterExActivity.paySuccess()
                }
                override fun signedSuccess() {
                    this@BaseVIPCenterExActivity.signedSuccess()
                }
                override fun payCancel() {
                    this@BaseVIPCenterExActivity.payCancel()
                }
                override fun memberUpgradeSuccess() {
                    this@BaseVIPCenterExActivity.memberUpgradeSuccess()
                }
            })
        }
    }

    /** 套餐拉取管理器 */
    private val apiManagerLazy by lazy {
        // Only onVipCenterLoaded leads to work; the other three callbacks are deliberately empty.
        CSBaseVCApiManager(this).apply {
            setListener(object : CSBaseVCApiManager.Listener {
                override fun onVipCenterLoaded(vipCenterBean: List<GoodsListBean>) {
                    this@BaseVIPCenterExActivity.onMemberListLoaded(vipCenterBean)
                }

                override fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?) {
                    // 当前需求不需要处理补贴规则
                }

                override fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?) {
                    // 当前需求不需要处理订阅规则
                }

                override fun onGoodsListLoaded(bean: GoodsListBean?, type: String) {
                    // 当前需求不需要处理单独套餐详情
                }
            })
        }
    }



    /**
     * 套餐列表加载完成
     */
    private fun onMemberListLoaded(vipCenterBean: List<GoodsListBean>) {
        // Groups goods by memberId in order of first appearance: goods A (m1), B (m2), C (m1) give
        // the groups m1:[A, C] and m2:[B].
        val goodsList = vipCenterBean
        // An empty list returns early, so a list already shown, such as the cached MemberListCache
        // list, stays on screen.
        if (goodsList.isEmpty()) {
            return
        }
        // 按会员类型分组
        val groupList = mutableListOf<GoodsMemberBean>()
        val uniqueMemberIds = hashSetOf<String?>()
        goodsList.forEachIndexed { _, goodsListBean ->
            goodsListBean.dataType = SwitchConfigManager.touristLoginMethod
            // memberId and memberName come from the first memberInfos entry when there is one;
            // otherwise the bean keeps the values it already has.
            if (!goodsListBean.memberInfos.isNullOrEmpty()) {
                goodsListBean.memberId = goodsListBean.memberInfos!![0].memberId
                goodsListBean.memberName = goodsListBean.memberInfos!![0].memberName
            }
            // The hash set accepts null, so goods without a memberId also gather into one group of
            // their own.
            if (uniqueMemberIds.contains(goodsListBean.memberId)) {
                groupList.find { it.memberId == goodsListBean.memberId }?.goodsList?.add(
                    goodsListBean
                )
            } else {
                uniqueMemberIds.add(goodsListBean.memberId)
                val item = GoodsMemberBean()
                item.memberId = goodsListBean.memberId
                item.memberName = goodsListBean.memberName
                item.goodsList.add(goodsListBean)
                groupList.add(item)
            }
        }
        // The same grouped list is stored as both the first and second group in the cache before
        // it is shown.
        MemberListCache.setFirstGroup(groupList)
        MemberListCache.setSecondGroup(groupList)
        showMemberList(groupList)
    }

    /**
     * 加载套餐列表 UI 的抽象方法
     */
    abstract fun showMemberList(groupList: List<GoodsMemberBean>)

    /**
     * 会员中心 fragment的抽象方法
     */
    abstract fun getFragment(): BaseVipCenterFragment<*, *, *>?

    /** 最近开通记录 */
    lateinit var mMemberOpeningRecordList: List<CarouselOpeningRecordBean>

    /** 快捷开通弹窗 */
    val shortCutPopup by lazy {
        VipShortCutXpopup(this).apply {
            setOnStartPayClickListener { checked, currentPayType ->
                val goods = shortCutGoods
                if (checked && goods != null) {
                    when (currentPayType) {
                        "ali" -> payManagerProvider.submitSignOrder(
                            goods.realPrice,
                            goods.id,
                            goods.discountAmount,
                            "member",
                            goods.gType,
                            goods.isSubscribe,
                            goods.couponIds,
                            this@BaseVIPCenterExActivity.mOrderFrom
                        )

                        "wechat" -> payManagerProvider.submitOrder(
                            goods.realPrice,
                            goods.id,
                            goods.discountAmount,
                            "member",
                            goods.gType,
                            false,
                            goods.couponIds, this@BaseVIPCenterExActivity.mOrderFrom
                        )

                        "huawei" -> payManagerProvider.huaweiPay(
                            goods.osProduct ?: "",
                            goods.huaweiGoodsType,
                            goods.realPrice,
                            goods.id,
                            goods.discountAmount,
                            "member",
                            goods.gType,
                            goods.couponIds, this@BaseVIPCenterExActivity.mOrderFrom
                        )

                        else -> ToastUtils2.showToast("不支持的支付方式")
                    }
                }
            }
        }
    }

    /**
     * 页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and recording unless either recording switch is on.
        if (SwitchConfigManager.isScreenRecordingOn || SwitchConfigManager.isKolScreenRecordingOn) {
            // 允许录屏
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // A tourist with switch value 3 gets views and data only after the login screen returns
        // RESULT_OK; any other result closes the screen with RESULT_CANCELED. getServiceCenter is
        // dereferenced with !!, so a null there throws.
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 3) {
            // 游客先跳转保活页面，返回成功后再初始化
            val center: IServiceCenter = MobClickAgentServiceHolder.getServiceCenter()!!
            ArouterHost.navigateForResult(
                this, center.getLoginPath(), mStartActivityLauncher,
                { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        initView()
                        loadSchemeAndGoods()
                    } else {
                        finishWithResult(false)
                    }
                },
                bundleOf("type" to 2)
            )
        } else {
            initView()
            loadSchemeAndGoods()
        }
    }

    /**
     * 初始化界面
     */
    fun initView() {
        val eventBean = CSCustomEventBean()
        eventBean.eventName = "visit_vip_center"
        // Splash or guide order sources report the splash variant of the visit event, and
        // eventSource copies the name from the injected event bean when one is present.
        if ("splash_page" == mOrderFrom || "guide_page" == mOrderFrom) {
            eventBean.eventName = "visit_splash_vip_center"
        }
        this.mEventBean?.let {
            eventBean.eventSource = it.eventName
        }
        MobClickAgentServiceHolder.getMobClickAgentService()?.onCustomEventUpload(this, eventBean)
        // The source falls back to the literal "未知" when mOrderFrom is null.
        MobClickAgentServiceHolder.getMobClickAgentService()?.onEventObject(
            this, "vipcenter.open", mutableMapOf(
                "source" to (this.mOrderFrom ?: "未知"),
            )
        )
        bindClickListeners()
        // From the guide, the mask is hidden and disabled for 3000 ms, and onBackPressed ignores
        // back while the mask is INVISIBLE, so back is blocked for that time.
        if (mIsStartFromGuide) {
            val maskView = getMaskView()
            // 从引导页进入时先隐藏，延时3秒后才可点击
            if (maskView != null) {
                maskView.visibility = View.INVISIBLE // 先隐藏
                maskView.isEnabled = false // 禁用点击
                Handler(Looper.getMainLooper()).postDelayed({
                    maskView.visibility = View.VISIBLE // 恢复显示
                    maskView.isEnabled = true // 启用点击
                }, 3000)
            }
        }
    }

    /**
     * 绑定界面点击事件
     */
    fun bindClickListeners() {
        // 遮罩点击事件
        getMaskView()?.setOnClickListener {
            // A mask tap goes through onBackPressed, so it is subject to the same INVISIBLE check.
            onBackPressed()
        }
        // 按钮点击事件
        getActionView()?.setOnClickListener {
            // Payment from the action button is left to the fragment; nothing happens when
            // getFragment returns null.
            getFragment()?.onPayClick()
        }
    }

    /**
     * 加载方案和商品列表
     */
    open fun loadSchemeAndGoods() {
        // API 33 and above use the typed overload; older versions cast with as?, which yields null
        // on a type mismatch.
        schemeInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }
        // requestSchemeGoods reads schemeInfo, so it must come after the extra is read; the
        // records must exist before slideInView, because showNextRecord reads the lateinit list.
        requestSchemeGoods()
        mMemberOpeningRecordList = buildOpeningRecords()
        slideInView()

        MemberListCache.initJoinPoints()
        // A non-empty cached list is shown straight away, before the VIP info refresh is
        // requested.
        if (!MemberListCache.getMemberList()
                .isNullOrEmpty()
        ) {
            showMemberList(MemberListCache.getMemberList()!!)
        }
        apiManager.refreshVipInfo()
    }

    /**
     * 生成最近开通的会员记录
     */
    fun buildOpeningRecords(): MutableList<CarouselOpeningRecordBean> {
        // Builds exactly 30 records with names[0] to names[29], so UserNameData must provide at
        // least 30 names.
        val records = mutableListOf<CarouselOpeningRecordBean>()

        // 从预定义列表中获取名称
        val names = UserNameData.getNames()

        // 随机起始头像序号
        var headerStartIndex = Random().nextInt(36)

        repeat(30) { index ->
            headerStartIndex = if (headerStartIndex >= 37) 0 else headerStartIndex

            // Indices 0 to 17 get the first label, 18 to 23 the second, and 24 to 29 the third.
            val vipLevel = when {
                index < 18 -> "终身会员"
                index in 18..23 -> "季卡会员"
                else -> "年卡会员"
            }

            records.add(
                CarouselOpeningRecordBean(
                    AssetCopier.getResIdByName("cs_vip_header_image_$headerStartIndex"),
                    names[index], // 使用对应位置的名称
                    vipLevel,
                    "${(index / 3 + 1)}分钟前"
                )
            )
            headerStartIndex++
        }

        return records
    }

    /**
     * 滑入动画
     */
    fun slideInView() {
        // Each loop turn is a 1000 ms slide-in, a 500 ms wait, a 1000 ms slide-out and another 500
        // ms wait, so each record stays about 3 s. If getTipView is null, no listener is added and
        // the loop stops after one record.
        if (isFinishing || isDestroyed) {
            return
        }
        showNextRecord()

        getTipView()?.let { view ->
            val slideIn = AnimatorSet().apply {
                play(
                    ObjectAnimator.ofFloat(
                        view,
                        "translationY",
                        view.viewDimenPixelSize(me.charity.core.R.dimen.dp_30).toFloat(),
                        0f
                    )
                ).with(
                    ObjectAnimator.ofFloat(
                        view,
                        "alpha",
                        0f,
                        1f
                    )
                )
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        uiHandler.postDelayed({ slideOutView() }, 500)
                    }
                })
            }
            slideIn.start()
        }
    }

    /**
     * 子类的抽象界面
     */
    abstract fun getMaskView(): View?

    /**
     * 头像
     */
    abstract fun getHeaderAvatarView(): AppCompatImageView?

    /**
     * 记录名称
     */
    abstract fun getRecordNameView(): TextView?

    /**
     * 记录时间
     */
    abstract fun getRecordTimeView(): TextView?

    /**
     * 提醒信息
     */
    abstract fun getTipView(): View?

    /**
     * 价格
     */
    abstract fun getPriceView(): AppCompatTextView?

    /**
     * 操作按钮
     */
    abstract fun getActionView(): TextView?

    /**
     * 显示下一条记录
     */
    @SuppressLint("SetTextI18n")
    fun showNextRecord() {

        // Called by slideInView before each slide-in; it fills the views and resets the tip to
        // visible with alpha 0, so the next animation fades in from transparent.
        if (isFinishing || isDestroyed) {
            return
        }

        // With 30 records, once index 29 has been shown the index becomes 30 and is reset to 0
        // here on the next call.
        if (carouselIndex >= mMemberOpeningRecordList.size) {
            carouselIndex = 0
        }

        val record = mMemberOpeningRecordList[carouselIndex]

        getHeaderAvatarView()?.loadImage(record.userAvatar)
        getRecordNameView()?.text = record.userMobile + " 开通了 " + record.memberName
        getRecordTimeView()?.text = record.recordTime
        getTipView()?.let { view ->
            view.visibility = View.VISIBLE
            view.alpha = 0f
        }
        // Advanced after use, so carouselIndex always points at the record to show next.
        carouselIndex++
    }

    /**
     * 执行滑出动画（提示消息向上滑出的动画）
     */
    fun slideOutView() {
        // Moves the tip up by the same dp_30 distance while fading it out; the next slideInView
        // changes the text only after the tip is invisible.
        if (isFinishing || isDestroyed) {
            return
        }
        getTipView()?.let { view ->
            val slideOut = AnimatorSet().apply {
                play(
                    ObjectAnimator.ofFloat(
                        view, "translationY", 0f,
                        (-view.viewDimenPixelSize(me.charity.core.R.dimen.dp_30).toFloat())
                    )
                ).with(
                    ObjectAnimator.ofFloat(
                        view, "alpha", 1f, 0f
                    )
                )
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        uiHandler.postDelayed({ slideInView() }, 500)
                    }
                })
            }
            slideOut.start()
        }
    }

    /**
     * 记录支付方式
     */
    fun setPayType(payType: String) {
        // Read by payForGoods and reportPaySuccessEvent; the shortcut popup passes its own
        // currentPayType instead of this field.
        this.payType = payType
    }

    /** 获取支付管理类 */
    fun getPayManager(): CSPayManager = payManagerProvider

    /** 隐藏快捷开通弹窗 */
    fun dismissShortCutPopup() {
        // Called on both success paths, so a purchase made from the popup closes it.
        if (shortCutPopup.isShow) {
            shortCutPopup.dismiss()
        }
    }

    /**
     * 选中套餐
     */
    open fun onGoodsSelected(member: GoodsListBean?, btnType: String) {
        // For "shortCut" a null member does nothing; for "retainWindown" a null member shows a
        // toast and finishes the screen; any other btnType is ignored.
        if (btnType == "shortCut") {
            member?.let {
                shortCutGoods = member
                showShortCutPopup()
            }
        } else if (btnType == "retainWindown") {
            if (member == null) {
                ToastUtils2.showToast("套餐信息获取失败")
                finish()
                return
            }
            payForGoods(member)
        }
    }

    /**
     * 按当前支付方式购买套餐
     */
    fun payForGoods(vipPackage: GoodsListBean) {
        // The order event is sent before dispatch, even when payType turns out to be unsupported.
        MobClickAgentServiceHolder.getMobClickAgentService()?.onEventObject(
            this, "vipcenter.order", mutableMapOf(
                "source" to (this.mOrderFrom ?: "未知"),
                "isinside" to this.mIsInSide
            )
        )
        // "ali" places a signing order that passes the goods' isSubscribe, "wechat" passes false
        // in that position, and "huawei" passes osProduct, or "" when it is null.
        when (payType) {
            "ali" -> getPayManager().submitSignOrder(
                vipPackage.realPrice,
                vipPackage.id,
                vipPackage.discountAmount,
                "member",
                vipPackage.gType,
                vipPackage.isSubscribe,
                vipPackage.couponIds,
                this.mOrderFrom
            )

            "wechat" -> getPayManager().submitOrder(
                vipPackage.realPrice,
                vipPackage.id,
                vipPackage.discountAmount,
                "member",
                vipPackage.gType,
                false,
                vipPackage.couponIds,
                this.mOrderFrom
            )

            "huawei" -> getPayManager().huaweiPay(
                vipPackage.osProduct ?: "",
                vipPackage.huaweiGoodsType,
                vipPackage.realPrice,
                vipPackage.id,
                vipPackage.discountAmount,
                "member",
                vipPackage.gType,
                vipPackage.couponIds,
                this.mOrderFrom
            )

            else -> showFailed("暂不支持该支付方式，请更新升级")
        }
    }

    /** 请求CS服务器的套餐列表 */
    val apiManager: CSBaseVCApiManager
        get() = apiManagerLazy

    /** 请求CS服务器的Scheme套餐列表 */
    fun requestSchemeGoods() {
        // buyGoods is called only when schemeInfo and its goodsId are non-null and goodsId is
        // non-empty.
        schemeInfo?.goodsId?.takeIf {
            it.isNotEmpty()
        }?.let {
            apiManager.buyGoods(it)
        }
    }

    // 更新界面价格以及按钮信息
    open fun updateGoodsPriceView(memberGoods: GoodsListBean?) {
        // 根据选中套餐更新价格区和按钮
        selectedGoods = memberGoods
        // stripTrailingZeros with toPlainString shows 30.00 as "30" and 19.90 as "19.9"; null
        // goods set the text to null.
        getPriceView()?.text = memberGoods?.price?.stripTrailingZeros()?.toPlainString()
        getActionView()?.let { view ->
            val buttonText = selectedGoods?.doctrine?.takeIf {
                it.isNotEmpty()
            } ?: "立即开通"
            // Splits on the two characters backslash and n, not on a newline. With exactly two
            // parts, the second starts with a real newline: the literal text "立即开通\n省10元" becomes
            // two lines.
            val linesStr = buttonText.split("\\n")
            val linesList = linesStr.toMutableList()
            if (linesList.isNotEmpty() && linesList.size == 2) {
                linesList[1] = "\n" + linesList[1]
            }
            val builder = SpanUtils.with(view)
            // The first segment is 16 and bold, and every later segment is 12; the true argument
            // sets the sizes in dp.
            linesList.forEachIndexed { index, s ->
                builder.append(s).setFontSize(
                    if (index == 0) 16 else 12,
                    true
                )
                if (index == 0) {
                    builder.setBold()
                }
            }
            // create applies the built spans to the view that was passed to SpanUtils.with.
            builder.create()
        }
    }

    /**
     * Open hook reached from onBackPressed.
     */
    open fun exitActivity() {
        finish()
    }

    override fun onDestroy() {
        // Passing null removes every pending message and callback on uiHandler, which stops the
        // carousel before the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 支付成功
     */
    open fun paySuccess() {
        // Order: analytics, custom event, popup dismissal, VIP refresh, paid flag and toast, then
        // either the coupon step or finishWithResult(true).
        MobClickAgentServiceHolder.getMobClickAgentService()?.onEventObject(
            this, "vipcenter.pay", mutableMapOf(
                "source" to (this.mOrderFrom ?: "未知"),
                "isinside" to this.mIsInSide
            )
        )
        reportPaySuccessEvent()
        dismissShortCutPopup()
        VipInfoRefresher.refresh(this@BaseVIPCenterExActivity)
        // 标记为会员
        UserManager.setHasPaid(true)

        showSuccess("支付成功")

        // Only a tourist with switch value 1 and needsCouponCheck true goes through the coupon
        // step, where finishing waits for AccountGuide.
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && needsCouponCheck()) {
            // 游客且需要检测优惠券
            checkCouponThenFinish()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * 免密支付成功
     */
    open fun signedSuccess() {
        // Follows the same steps, in the same order, as paySuccess.
        MobClickAgentServiceHolder.getMobClickAgentService()?.onEventObject(
            this, "vipcenter.pay", mutableMapOf(
                "source" to (this.mOrderFrom ?: "未知"),
                "isinside" to this.mIsInSide
            )
        )
        reportPaySuccessEvent()
        dismissShortCutPopup()
        VipInfoRefresher.refresh(this@BaseVIPCenterExActivity)
        // 标记为会员
        UserManager.setHasPaid(true)

        showSuccess("支付成功")
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && needsCouponCheck()) {
            // 游客且需要检测优惠券
            checkCouponThenFinish()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * 支付失败的处理
     */
    open fun onPayFailed(msg: String){

    }

    /**
     * 取消支付
     */
    open fun payCancel(){}

    /**
     * 检测优惠券后结束界面
     */
    fun checkCouponThenFinish() {
        // finishWithResult(true) runs only when AccountGuide calls back.
        AccountGuide.show(this) { finishWithResult(true) }
    }

    /** 是否需要检测优惠券，子类可覆盖 */
    open fun needsCouponCheck(): Boolean = true

    /**
     * 上报支付成功埋点
     */
    private fun reportPaySuccessEvent() {
        val eventBean = CSCustomEventBean()
        eventBean.eventName = "pay_success"

        // Splash or guide sources report the splash variant of the pay-success event.
        if ("splash_page" == mOrderFrom || "guide_page" == mOrderFrom) {
            eventBean.eventName = "splash_pay_success"
        }
        this.mEventBean?.let {
            eventBean.eventSource = it.eventName
        }
        // The amount comes from selectedGoods, which only updateGoodsPriceView sets; a shortcut
        // purchase does not change it.
        selectedGoods?.let {
            eventBean.amount = it.realPrice
        }
        // Only an "ali" payType is labelled "支付宝"; every other value, including "huawei", is
        // labelled "微信".
        eventBean.payType = "微信"
        if ("ali" == payType) {
            eventBean.payType = "支付宝"
        }
        MobClickAgentServiceHolder.getMobClickAgentService()?.onCustomEventUpload(this, eventBean)
    }

    /**
     * 结束当前界面，携带结果返回
     */
    private fun finishWithResult(success: Boolean) {
        // Posts "CS_1" on success or "CS_2" otherwise, sets RESULT_OK or RESULT_CANCELED to match,
        // then finishes.
        postEvent(MessageEvent(if (success) "CS_1" else "CS_2"))
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * 显示快捷开通弹窗
     */
    fun showShortCutPopup() {
        // Returns early while the popup is showing. schemeInfo and shortCutGoods are dereferenced
        // with !!, and back or outside touches do not close the popup.
        if (shortCutPopup.isShow) {
            return
        }

        shortCutPopup.setXPopupImage(schemeInfo!!.imageUrl)
        shortCutPopup.setGoods(shortCutGoods!!)

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(shortCutPopup)
            .show()
    }

    /**
     * 返回键处理
     */
    override fun onBackPressed() {
        val maskView = getMaskView()
        // 引导页开屏 - 按钮不可点击 隐藏状态下
        if (maskView != null && View.INVISIBLE == maskView.visibility) {
            return
        }
        exitActivity()
    }

    /**
     * 按规则处理会员升级成功后的回调
     */
    open fun memberUpgradeSuccess() {
        // Uses the same closing rule as a payment success, but sends no analytics and sets no paid
        // flag.
        if (UserManager.isTouristUser() && SwitchConfigManager.getKeepAliveOn2() == 1 && needsCouponCheck()) {
            // 游客且需要检测优惠券
            checkCouponThenFinish()
        } else {
            // 关闭VIP中心也就是关闭支付界面
            finishWithResult(true)
        }
    }

    /**
     * Each of these three overrides returns the opposite of the base class default.
     */
    override fun isCanShowHotSplash(): Boolean = !super.isCanShowHotSplash()

    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Only "CS_5" is handled, and it retries with pendingCallbackTag.
        if (messageEvent.code == "CS_5") {
            // 重试一次 支付回调接口
            retryPayOnce(pendingCallbackTag)
        }
    }

    /**
     * 重试一次 支付回调接口
     */
    private fun retryPayOnce(adId: String?) {
        // Clearing the flag before the call means a second "CS_5" causes no further check.
        if (!pendingCallbackFlag) {
            return
        }
        pendingCallbackFlag = false
        getPayManager().checkOrderStatus(adId, false)
    }
}
