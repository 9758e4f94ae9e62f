/*
 * Drives a subscription purchase screen opened from the splash flow. It loads a goods package,
 * renders its price, agreement text and renewal checkboxes, then routes the pay button through
 * agreement popups into a payment channel. Subclasses supply the views through the abstract
 * getters, and initView (run from onCreate) wires their clicks and asks apiManager for the goods.
 * apiManager's listener feeds results back: goods info sets goodsBean and payChannel and sends the
 * pay-goods request, a subscribe rule sets subscribeRule and redraws the agreement area, and rule
 * popup info opens the order popup. payManager reports the outcome, and success refreshes VIP
 * info, marks the user paid and then either opens login or finishes with RESULT_OK.
 */
package com.elvivan.lib_vip.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import ZenveRex.SwitchConfigManager
import common.VipInfoRefresher
import pay.PayListener as PayCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.RuleBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.utils.CSBaseSplashVCApiManager
import com.elvivan.lib_vip.utils.CSPayManager
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.elvivan.lib_vip_res.R
import com.lxj.xpopup.XPopup
import event.MessageEvent
import app.ui.viewColor
import app.net.response.RequestHeaderStore
import login.LoginNavigator
import me.charity.core.base.activity.BaseMvpActivity
import mvp.BasePresenter as IPresenter
import mvp.BaseView as IView
import pay.PayInterceptor
import router.navigateTo
import service.ServiceProvider
import app.realm.ToastHelper as ToastUtil
import user.UserManager

abstract class BaseSplashVipCenterMvpActivity<VB : ViewBinding, V : IView, P : IPresenter<V>> :
    BaseMvpActivity<VB, V, P>() {

    /**
     * Current goods package, null until onGoodsInfoLoaded. showOrderPopup, onStartNextStep and
     * agreementDescPopup dereference it with !!, so they must only run after goods have loaded.
     */
    var goodsBean: GoodsListBean? = null
    /**
     * Rule that drives the agreement text and the popup modes. When it is null the agreement area
     * is hidden and the checkbox counts as accepted.
     */
    var subscribeRule: SubscribeRuleBean? = null
    /**
     * Order string of the pending Alipay launch, kept so the event-bus path checks the same order
     * the activity-result path would.
     */
    private var pendingOrderInfo: String? = null

    @JvmField
    @Autowired(name = "cs_event_data")
    var mEventBean: CSCustomEventBean? = null

    @JvmField
    @Autowired(name = "goods_id")
    var mGoodId: String? = null

    @JvmField
    @Autowired(name = "orderFrom")
    var mOrderFrom: String? = null

    /**
     * Set just before Alipay is launched and cleared by the first queryOrderStatus call. The order
     * is therefore checked at most once per launch, whether the activity result or the CS_5 event
     * arrives first.
     */
    private var isAwaitingAliPay = false

    /**
     * 是否从引导页进入，默认属性不传参则true
     */
    @JvmField
    @Autowired(name = "isStartFromGuide")
    var mIsStartFromGuide = true

    /**
     * Popup modes copied from subscribeRule in updateSubscribeView, with 3 as the value before any
     * rule loads. In onPayClick, renewPopType 2 forces the renew agreement popup and subPopType 2
     * sends the flow to startRenew.
     */
    private var renewPopType = 3
    private var subPopType = 3
    /**
     * Chosen in onGoodsInfoLoaded from the goods payType, and left as "ali" when payType is null
     * or empty. startPay dispatches on it and trackPaySuccessEvent labels the event with it.
     */
    private var payChannel = "ali"
    /**
     * Evaluated once per instance from the request header store. When true, the two agreement
     * colour getters return the cs_ colour resources.
     */
    val isCsMode = RequestHeaderStore.getProductId3() == "1006001"

    /**
     * Renew agreement popup. Its next-step button goes through onStartNextStep, so it renews when
     * subPopType is 2 and otherwise pays straight away.
     */
    val agreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).also {
            it.setOnStartNextStepClickListener { onStartNextStep() }
        }
    }

    /**
     * Order popup filled by showOrderPopup. Its next-step button always pays with the current
     * goods, which must be non-null by then.
     */
    private val agreementDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).also {
            it.setOnStartNextStepClickListener { startPay(goodsBean!!) }
        }
    }

    open fun onPayError(msg: String) {
    }

    open fun payCancel() {}

    open fun isCheckAgreementRequired(): Boolean = true

    /**
     * Created on first use. Every payment outcome is forwarded to the overridable hooks, so
     * subclasses react by overriding paySuccess, payCancel, signedSuccess or onPayError.
     */
    val payManager: CSPayManager by lazy {
        CSPayManager(this).apply {
            listener = object : PayCallback {
                override fun paySuccess() {
                    this@BaseSplashVipCenterMvpActivity.paySuccess()
                }

                override fun payCancel() {
                    this@BaseSplashVipCenterMvpActivity.payCancel()
                }

                override fun signedSuccess() {
                    this@BaseSplashVipCenterMvpActivity.signedSuccess()
                }

                override fun onPayFailed(msg: String) {
                    onPayError(msg)
                }
            }
        }
    }

    /**
     * Created on first use. Each loaded result is forwarded to the matching open method, which is
     * how goods, subscribe rules and rule popup info re-enter this activity.
     */
    val apiManager: CSBaseSplashVCApiManager by lazy {
        CSBaseSplashVCApiManager(this).apply {
            setListener(object : CSBaseSplashVCApiManager.Listener {
                override fun onGoodsListLoaded(
                    bean: GoodsListBean?,
                    autoOpenPopup: Boolean
                ) {
                    this@BaseSplashVipCenterMvpActivity.onGoodsInfoLoaded(bean, autoOpenPopup)
                }

                override fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?) {
                    this@BaseSplashVipCenterMvpActivity.onSubscribeRuleLoaded(bean)
                }

                override fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?) {
                    this@BaseSplashVipCenterMvpActivity.onRulePopInfo(bean)
                }
            })
        }
    }

    /**
     * These three overrides invert the base class defaults, so this screen gets the opposite title
     * bar, event bus registration and hot splash setting from whatever the base returns.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }
    override fun isRegisterEventBus(): Boolean = !super.isRegisterEventBus()
    override fun isCanShowHotSplash(): Boolean = !super.isCanShowHotSplash()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Back only closes the screen while the close view exists and is not INVISIBLE. It then
     * finishes without setting a result, unlike the close button, which sets RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val closeView = getCloseView()
        if (closeView == null || closeView.visibility == View.INVISIBLE) {
            return
        }
        finish()
    }



    /**
     * Called from agreementPopup's next-step button. A subPopType of 2 means renew first; any
     * other value pays with goodsBean directly.
     */
    fun onStartNextStep() {
        if (subPopType == 2) {
            startRenew()
        } else {
            startPay(goodsBean!!)
        }
    }
    open fun onRulePopInfo(bean: RulePopWindowInfoBean?) {
        showOrderPopup(bean)
    }

    /**
     * Logs the popup event, fills the popup with the goods, the loaded rule info and
     * subscribeRule's subCount, then shows it. goodsBean and subscribeRule must both be loaded or
     * the !! throws.
     */
    private fun showOrderPopup(rulePopInfo: RulePopWindowInfoBean?) {
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.order.pop-up.2")
        val rulePopDialog: PaymentAgreementDescXPopup = agreementDescPopup
        rulePopDialog.setData(
            goodsBean!!,
            rulePopInfo,
            subscribeRule!!.subCount
        )
        XPopup.Builder(this)
            .asCustom(agreementDescPopup)
            .show()
    }


    /**
     * Replaces the rule, even with null, and redraws the agreement area. The popup type fields
     * only change when the new rule carries agreement info.
     */
    open fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?) {
        subscribeRule = bean
        updateSubscribeView()

    }

    /**
     * Builds the analytics event for a completed payment. The amount is set only when goods are
     * loaded, and the pay type is a label picked from payChannel, with a fallback label for
     * "unknow" or any other value.
     */
    fun trackPaySuccessEvent() {
        val eventBean = CSCustomEventBean()
        eventBean.eventName = "splash_pay_success"
        val bean = goodsBean
        if (bean != null) {
            eventBean.amount = bean.realPrice
        }
        eventBean.payType = when (payChannel) {
            "huawei" -> "华为"
            "wechat" -> "微信"
            "ali" -> "支付宝"
            else -> "未知类型"
        }
        ServiceProvider.getMobClickAgentService()
            ?.onCustomEventUpload(this, eventBean)
    }

    /**
     * Shown when a package whose exchange is not 2 is paid for without the agreement checkbox
     * selected.
     */
    open fun showAgreeFirstTip() {
        ToastUtil.show("请先勾选同意协议")
    }

    open fun showRenewAgreementPopup() {
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.order.pop-up.1")
        agreementPopup.setRuleBean(subscribeRule)
        XPopup.Builder(this)
            .asCustom(agreementPopup)
            .show()
    }


    /**
     * Close-button path. It finishes with RESULT_CANCELED, which the caller can tell apart from
     * the RESULT_OK set after payment.
     */
    private fun onCloseClick(view: View) {
        finishWithResult(false)
    }

    /**
     * Toggles the checkbox's selected state, which onPayClick reads as agreement acceptance.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onAgreementCheckClick(view: View){
        val checkViewNullable = getAgreementCheckView()
        checkViewNullable?.isSelected = !checkViewNullable!!.isSelected
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRenewCheckClick(view: View){
        startRenew()
    }

    /**
     * Binds the second agreement text view as the pay button. The close view is also forced
     * visible and enabled here, which lets back press pass the check in onBackPressed.
     */
    private fun initListener(){
        getAgreementTextView2()?.setOnClickListener { onPayClick() }
        getAgreementCheckView()?.setOnClickListener { onAgreementCheckClick(it) }
        getRenewCheckView()?.setOnClickListener { onRenewCheckClick(it) }
        getCloseView()?.let {
            it.visibility = View.VISIBLE
            it.isEnabled = true
            it.setOnClickListener { view ->
                onCloseClick(view)
            }
        }

    }
    open fun getSmallTextSize(): Int {
        return 11
    }
    /**
     * Both colour getters return resource ids, which viewColor resolves when the agreement spans
     * are built.
     */
    open fun getAgreementColor(): Int =
        if (isCsMode) R.color.cs_default_payment_agreement_color
        else R.color.payment_agreement_color

    open fun getAgreementNormalColor(): Int =
        if (isCsMode) R.color.cs_default_payment_agreement_normal_color
        else R.color.payment_agreement_normal_color

    /**
     * Views supplied by subclasses. Any of them may return null, and then the matching listener or
     * UI update is skipped.
     */
    abstract fun getAgreementTextView2(): AppCompatTextView?
    abstract fun getAgreementTextView(): AppCompatTextView?
    abstract fun getAgreementCheckView(): View?
    abstract fun getRenewCheckView(): View?
    abstract fun getTagsTextView(): AppCompatTextView?
    abstract fun getCloseView(): View?

    open fun startRenew() {
        // Requests the goods again by id and type. Nothing happens when goods have not loaded.
        goodsBean?.let {
            apiManager.queryGoods(it.id, it.gType)
        }
    }
    /**
     * Renders the agreement block from goodsBean and subscribeRule. Without goods everything is
     * hidden. Without a rule, or with a rule lacking agreementInfoDTO, the block is hidden but the
     * checkbox is marked selected so paying is not blocked. Otherwise the text is rebuilt, and the
     * checkbox and renew view follow the rule's mode and popup types.
     */
    fun updateSubscribeView() {
        val bean = goodsBean

        if (bean == null) {
            mBinding
            getAgreementCheckView()?.visibility = View.GONE
            getAgreementTextView()?.visibility = View.GONE
            getRenewCheckView()?.visibility = View.GONE
            return
        }

        // Example: price 30.00, duration 1 and showTimeUnit 月 give 30元/1月, because
        // stripTrailingZeros drops the decimals and toPlainString avoids exponent form. The price
        // must be non-null.
        val priceStr =
            "${goodsBean!!.price!!.stripTrailingZeros().toPlainString()}元/${bean.duration}${bean.showTimeUnit}"

        getTagsTextView()?.text = goodsBean!!.tagsSub

        subscribeRule?.let {
            if (it.agreementInfoDTO == null) {
                mBinding
                getAgreementCheckView()?.visibility = View.GONE
                // 默认勾选
                getAgreementCheckView()?.isSelected = true
                getAgreementTextView()?.visibility = View.GONE
                getRenewCheckView()?.visibility = View.GONE
                return
            }
            getAgreementTextView()?.visibility = View.VISIBLE
            // Only the exact placeholder pair {{price}}/{{period}} is replaced with priceStr. A
            // null afterText appends nothing later.
            val afterText = it.afterText?.replace("{{price}}/{{period}}", priceStr)
            // 设置协议文本
            getAgreementTextView()?.let { view ->
                val spanUtils = SpanUtils.with(view)
                    .append(it.agreementInfoDTO!!.text)
                    .setFontSize(getSmallTextSize(), true)
                    .setForegroundColor(
                        viewColor(
                            view,
                            getAgreementNormalColor()
                        )
                    )

                // Each agreement entry becomes a clickable span in the agreement colour that opens
                // AgreementActivity. Entries are joined by a 、 mark with none after the last, so
                // three entries A, B, C render as A、B、C.
                it.agreementInfoDTO!!.typeList.forEachIndexed { index, bean ->
                    spanUtils.append(bean.frontText)
                        .setFontSize(getSmallTextSize(), true)
                        .setClickSpan(
                            viewColor(view, getAgreementColor()),
                            false
                        ) {
                            onAgreementItemClick(view, bean ,it)
                        }

                    // 在每个元素后添加顿号，除了最后一个元素
                    if (index != it.agreementInfoDTO!!.typeList.size - 1) {
                        spanUtils.append("、")
                            .setFontSize(11, true)
                    }
                }
                spanUtils
                    .append(afterText ?: "")
                    .setForegroundColor(
                        viewColor(
                            view,
                            getAgreementNormalColor()
                        )
                    )
                    .setFontSize(getSmallTextSize(), true) // 设置字体大小
                    .create()
                // A transparent highlight stops a tapped click span from showing a coloured press
                // highlight.
                view.setHighlightColor(
                    viewColor(
                        view,
                        me.charity.core.R.color.transparent
                    )
                )
            }

            // 设置续费策略
            renewPopType = subscribeRule!!.renewPop
            subPopType = subscribeRule!!.subPop
            // 设置续费mode与订阅协议弹窗的关系
            if (it.mode == 1) {
                // Mode 1 always shows the checkbox, with renewSelect 1 preselecting it, and hides
                // the renew view, whatever popup types were just stored.
                getAgreementCheckView()?.visibility = View.VISIBLE
                getAgreementCheckView()?.isSelected = it.renewSelect == 1
                getRenewCheckView()?.visibility = View.GONE
            } else {
                // Otherwise renewPopType decides. Values 1 and 2 show the checkbox, 3 hides it,
                // and all three preselect it when renewSelect is 1; any other value leaves the
                // checkbox as it was. The renew view shows for every subPopType except 3.
                getAgreementCheckView()?.apply {
                    when (renewPopType) {
                        1 -> {
                            visibility = View.VISIBLE
                            isSelected = it.renewSelect == 1
                        }

                        2 -> {
                            visibility = View.VISIBLE
                            isSelected = it.renewSelect == 1
                        }

                        3 -> {
                            visibility = View.GONE
                            isSelected = it.renewSelect == 1
                        }
                    }
                }
                getRenewCheckView()?.visibility = if (subPopType != 3) View.VISIBLE else View.GONE
            }
            return
        }

        // Reached only when subscribeRule is null. It applies the same hidden, preselected state
        // as a rule without agreement info.
        mBinding
        getAgreementCheckView()?.visibility = View.GONE
        // 默认勾选
        getAgreementCheckView()?.isSelected = true
        getAgreementTextView()?.visibility = View.GONE
        getRenewCheckView()?.visibility = View.GONE
    }

    /**
     * 初始化页面
     */
    open fun initView() {
        // 设置点击事件
        initListener()

        val eventBean = CSCustomEventBean()
        eventBean.eventName = "visit_splash_vip_center"
        ServiceProvider.getMobClickAgentService()
            ?.onCustomEventUpload(this, eventBean)

        // Tags the open event with the order source, or a fixed fallback when none was routed in.
        // It then starts loading the goods with mGoodId, falling back to "0".
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.open",
                mutableMapOf("source" to  (mOrderFrom?:"未知"))
            )

        // 加载套餐信息
        apiManager.buyGoods(mGoodId ?: "0", "1", false)

    }
    /**
     * Every finish path, including finishWithResult and back press, logs the close event here
     * before finishing.
     */
    override fun finish(){
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.close")
        super.finish()
    }



    /**
     * Success hook: it logs both events, refreshes VIP info, marks the user paid and shows a
     * success message before handing off to checkLoginOrFinish. signedSuccess runs the same
     * sequence.
     */
    open fun paySuccess() {

        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.pay",
                mutableMapOf("source" to  (mOrderFrom?:"未知"))
            )

        trackPaySuccessEvent()
        VipInfoRefresher.refresh(this)

        UserManager.setHasPaid(true)
        showSuccess("支付成功")

        // 处理支付成功后的逻辑
        checkLoginOrFinish()
    }

    /**
     * true gives RESULT_OK; false gives RESULT_CANCELED.
     */
    fun finishWithResult(loggedIn: Boolean) {
        setResult(if (loggedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Tourist users are sent to login only when the switch config's tourist login method is 1. The
     * callback given to the login navigator also finishes with RESULT_OK.
     */
    open fun checkLoginOrFinish() {
        if (UserManager.isTouristUser() && SwitchConfigManager.getTouristLoginMethod() == 1) {
            startUserLogin()
        } else {
            finishWithResult(true)
        }
    }

    open fun signedSuccess() {

        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.pay",
                mutableMapOf("source" to  (mOrderFrom?:"未知"))
            )
        trackPaySuccessEvent()

        VipInfoRefresher.refresh(this)
        UserManager.setHasPaid(true)
        showSuccess("支付成功")
        checkLoginOrFinish()
    }

    /**
     * 启动用户登录
     */
    fun startUserLogin() {
        LoginNavigator.openLogin(this@BaseSplashVipCenterMvpActivity){
            finishWithResult(true)
        }
    }

    /**
     * Pay button flow. Without goods it shows a toast and repeats initView's goods request with
     * the last argument true instead of false. PayInterceptor can end the flow before any popup or
     * payment.
     */
    fun onPayClick() {
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.order.button_click")
        val bean = goodsBean
        if (bean == null) {
            ToastUtil.show("套餐数据异常，请稍后重试")
            apiManager.buyGoods(mGoodId ?: "0", "1", true)
            return
        }
        if (PayInterceptor.intercept(this, bean)) {
            return
        }
        // For exchange 2 packages, an unchecked box opens the renew agreement popup. A checked box
        // opens that popup when renewPopType is 2, else renews when subPopType is 2, else pays.
        // Other packages pay only when checked and otherwise show the agree-first tip.
        if (goodsBean!!.exchange == 2) {
            if (getAgreementCheckView()?.isSelected == true) {
                if (renewPopType == 2) {
                    showRenewAgreementPopup()
                } else if (subPopType == 2) {
                    startRenew()
                } else {
                    startPay(goodsBean!!)
                }
            } else {
                showRenewAgreementPopup()
            }
        } else {
            if (getAgreementCheckView()?.isSelected == true) {
                startPay(goodsBean!!)
            } else {
                showAgreeFirstTip()
            }
        }
    }

    /**
     * 按支付渠道发起支付
     */
    private fun startPay(goodBeans: GoodsListBean) {
        // Logs the order event, then dispatches on payChannel. "ali" submits a sign order with the
        // goods' isSubscribe flag, and "wechat" submits a plain order with false in that position.
        // "huawei" submits a Huawei order with osProduct defaulting to empty, while "unknow" or
        // any other value shows a failure message.
        ServiceProvider.getMobClickAgentService()
            ?.onEventObject(this, "splash_vip_center.order",
                mutableMapOf("source" to  (mOrderFrom?:"未知"))
            )
        when (payChannel) {
            "ali" -> payManager.submitSignOrder(
                goodBeans.realPrice,
                goodBeans.id,
                goodBeans.discountAmount,
                "member",
                goodBeans.gType,
                goodBeans.isSubscribe,
                goodBeans.couponIds,
                mOrderFrom)
            "wechat" -> payManager.submitOrder(
                goodBeans.realPrice,
                goodBeans.id,
                goodBeans.discountAmount,
                "member",
                goodBeans.gType,
                false,
                goodBeans.couponIds,
                mOrderFrom
            )
            "huawei" -> payManager.huaweiPay(
                goodBeans.osProduct ?: "",
                goodBeans.huaweiGoodsType,
                goodBeans.realPrice,
                goodBeans.id,
                goodBeans.discountAmount,
                "member",
                goodBeans.gType,
                goodBeans.couponIds,
                mOrderFrom
            )
            else -> showFailed("暂不支持该支付方式，请更新升级")
        }
    }

    /**
     * A non-numeric or missing type becomes 0, and the title passed on is the entry's front text.
     */
    private fun onAgreementItemClick(view: AppCompatTextView, item: RuleBean, v:View) {
        view.context.navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf(
            "type" to (item.type?.toIntOrNull() ?: 0),
            "title" to item.frontText))
    }

    /**
     * Stores the goods and picks the channel from payType by substring, checked in the order
     * huawei, ali, wechat; so "wechat,ali" picks "ali", and a payType matching none gives
     * "unknow". A null or empty payType keeps the previous channel. The pay button text is then
     * redrawn and the pay-goods request is sent with that channel.
     */
    open fun onGoodsInfoLoaded(bean: GoodsListBean?, autoOpenPopup: Boolean) {
        goodsBean = bean
        val hashHuaweiPayType = !goodsBean?.payType.isNullOrEmpty()
        if (hashHuaweiPayType) {
            payChannel = when {
                goodsBean!!.payType!!.contains("huawei") -> "huawei"
                goodsBean!!.payType!!.contains("ali") -> "ali"
                goodsBean!!.payType!!.contains("wechat") -> "wechat"
                else -> "unknow"
            }
        }
        updateDoctrineView()
        apiManager.payGoods(payChannel, mGoodId ?: "0", goodsBean?.gType ?: "")
    }

    /**
     * The result code and intent are ignored; any return from the Alipay launch shows a loading
     * message and checks the order.
     */
    private fun onAliPayResult(orderStr: String?, resultCode: Int, intent: Intent?) {
        showLoading("正在校验订单，请稍后", false)
        queryOrderStatus(orderStr)
    }

    /**
     * Runs only while an Alipay launch is pending and clears the flag first, so a second trigger
     * for the same launch returns immediately.
     */
    fun queryOrderStatus(orderStr: String?) {
        if (!isAwaitingAliPay) return
        isAwaitingAliPay = false
        val payResult = payManager

        payResult.checkOrderStatus(orderStr,false)

    }

    /**
     * Requires the Alipay app to be installed and a non-empty pay URL. The URL is opened with
     * ACTION_VIEW through the activity launcher, and the result callback checks the order passed
     * in here.
     */
    open fun startAliPayAppSign(payUrl: String?, orderStr: String?) {
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtil.show("请先安装支付宝")
            return
        }

        if (payUrl.isNullOrEmpty()) {
            ToastUtil.show("订单信息异常，请稍后再试")
            return
        }
        try {
            pendingOrderInfo = orderStr
            isAwaitingAliPay = true
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
            mStartActivityLauncher.launch(intent) { resultCode, data -> onAliPayResult(orderStr, resultCode, data) }
        } catch (e: Exception) {
            // On launch failure the pending state is cleared so neither the result path nor the
            // event path checks a stale order. The pay manager's type is also set to "ali".
            isAwaitingAliPay = false
            pendingOrderInfo = null
            payManager.selectPayType("ali")
            ToastUtil.show("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Second trigger for the pending Alipay check, using the saved order. Whichever of this event
     * and the activity result arrives first does the check.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (messageEvent.code == "CS_5") {
            queryOrderStatus(pendingOrderInfo)
        }
    }

    /**
     * Without doctrine, the pay button shows a default label. Otherwise the text is split on the
     * literal two characters backslash and n; the first part is bold at 16sp and the rest are
     * 12sp. With exactly two parts a real newline goes before the second, so A, backslash, n, B
     * renders as A above B; three or more parts are joined with no break.
     */
    fun updateDoctrineView(){
        if (goodsBean?.doctrine.isNullOrEmpty()) {
            getAgreementTextView2()?.text = "立即开通"
        } else {
            val doctrineStr = goodsBean?.doctrine?.split("\\n")!!.toMutableList()
            if (!doctrineStr.isEmpty() && doctrineStr.size == 2) {
                doctrineStr[1] = "\n${doctrineStr[1]}"
            }
            getAgreementTextView2()?.let {
                SpanUtils.with(it)
                    .apply {
                        doctrineStr.forEachIndexed { index, str ->
                            append(str)
                                .setFontSize(if (index == 0) 16 else 12, true)
                            if (index == 0){
                                setBold()
                            }
                        }
                    }
                    .create()
            }

        }
    }

}
