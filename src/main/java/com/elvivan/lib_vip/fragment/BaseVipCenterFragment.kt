/*
 * Abstract fragment that lists purchasable goods, filters them by the chosen payment method,
 * tracks the selected item, and drives the subscription-agreement text and the payment flow. Goods
 * come in through bindVipGoods, either from the "goodsList" argument in initView or from an
 * outside call, and are stored in vipGoodsList. applyPayTypeVisibility then picks a default
 * payType and shows the payment views, and refreshGoodsList filters the list into packageAdapter
 * and resolves the selection after layout. Subscribe rules are cached in subscribeRules by goods
 * id, gType and payType; apiManager's listener feeds them back through onSubscribeRule and
 * onRulePopInfo. The host activity is cast to BaseVIPCenterExActivity for pay-type, price and
 * payment calls.
 */
package com.elvivan.lib_vip.fragment

import com.lxj.xpopup.XPopup

import app.ui.ViewUtils
import ArouterHost.fragmentColor
import app.ui.viewColor
import ArouterHost.viewDimenPixelSize
import router.navigateTo
import pay.PayInterceptor
import ZenveRex.SwitchConfigManager
import app.realm.ToastHelper as ToastUtils2
import mvp.BasePresenter
import mvp.BaseView3
import app.net.response.RequestHeaderStore
import dialog.DialogUtils
import javax.inject.Inject
import service.ServiceProvider as ServiceCenterProvider

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.RuleBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.activity.BaseVIPCenterExActivity
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.utils.CSBaseVCApiManager
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup

import me.charity.core.R
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.frame.decoration.SpacesItemDecoration

/**
 * 商品展示 fragment
 */
abstract class BaseVipCenterFragment<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> :
    BaseMvpFragment<VB, V, P>() {

    /**
     * Filled by ARouter injection from the "goodsList" argument; initView binds it only when it is
     * non-empty.
     */
    @JvmField
    @Autowired(name = "goodsList")
    var mGoodsList: Array<GoodsListBean>? = null

    //获取选中商品
    var selectedGoods: GoodsListBean? = null

    /**
     * 会员套餐适配器
     */
    @Inject
    lateinit var mMemberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    /**
     * Injected "index"; refreshGoodsList pushes the price to the activity only when it equals 0,
     * so the default -1 never does.
     */
    @JvmField
    @Autowired(name = "index")
    var mIndex = -1

    /**
     * Full unfiltered goods; packageAdapter only ever holds the subset whose payType contains the
     * current payType. bindVipGoods replaces it wholesale.
     */
    var vipGoodsList: MutableList<GoodsListBean> = mutableListOf()

    /**
     * 续费弹框类型
     */
    var renewPopType = 3

    /**
     * 订阅弹框类型
     */
    private var subPopType = 3

    /**
     * 订阅协议规则
     */
    val subscribeRules: MutableSet<SubscribeRuleBean> = LinkedHashSet()

    /**
    订阅协议规则
     */
    var subscribeRule: SubscribeRuleBean? = null

    /**
     * 当前支付方式
     */
    var payType = "unknow"
        /**
         * Changed by the wechat/ali click handlers, applyPayTypeVisibility and selectPayType; its
         * value is matched by substring against each goods payType.
         */
        private set

    /**
     * 是否预选协议，默认未选中
     */
    var agreementPreselected = false
    var acceptAgreementPoint = true

    /**
     * 获取适配器，当需要用不同的适配器时重写（默认采用会员适配器）
     */
    open fun createPackageAdapter(): BasePackageAdapter<*>? {
        // Returning null makes packageAdapter fall back to the injected horizontal adapter and
        // makes initView apply the fixed-height horizontal layout.
        return null
    }

    /**
     * 获取当前使用的会员套餐适配器（优先使用子类的，没有子类的则使用默认的）
     */
    val packageAdapter: BasePackageAdapter<*>
        get() = createPackageAdapter() ?: mMemberPackageHorizontalAdapter

    /**
     * 统一获取所有支付方式View
     */
    abstract val aliPayView: View?
    abstract val huaweiPayView: View?
    open val otherPayView: View?
        get() = null
    abstract val wechatPayView: View?
    open val agreementToggleView: View?
        get() = null

    /**
     * Its selected state stands for "agreement accepted"; onPayClick reads it to decide between
     * paying and showing the agreement popup.
     */
    abstract val agreementCheckView: View?

    abstract val subscribeView: View?
    abstract val subscribeTextView: TextView?
    abstract val recyclerView: RecyclerView?

    /**
     * 统一获取 协议颜色
     */
    private fun getAgreementColor(): Int {
        // Priority is the custom hex string, then customColorRes, then the resource default.
        // Color.parseColor throws on a malformed string such as "red1"; the catch keeps the
        // default, so a bad hex never crashes.
        val customColor = customColorHex
        val customColorRes = customColorRes
        var color = fragmentColor(
            this,
            com.elvivan.lib_vip_res.R.color.payment_agreement_color
        )
        try {
            if (!customColor.isNullOrEmpty()) {
                color = Color.parseColor(customColor)
            } else if (customColorRes != 0) {
                color = customColorRes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return color
    }

    private fun getAgreementNormalColor(): Int {
        // Same priority as getAgreementColor, but for the plain (non-link) agreement text; the
        // default resource depends on the product id from RequestHeaderStore.
        val color1 = altColorHex
        val color2 = altColorRes
        var color = fragmentColor(this,
            if (RequestHeaderStore.getProductId3() == "1006001")
                com.elvivan.lib_vip_res.R.color.cs_default_payment_agreement_color
            else com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color
        )
        try {
            if (!color1.isNullOrEmpty()) {
                color = Color.parseColor(color1)
            } else if (color2 != 0) {
                color = color2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return color
    }

    /**
     * Subclass hooks; null or 0 means "use the default" in the two colour getters.
     */
    open val customColorHex: String?
        get() = null
    open val altColorHex: String?
        get() = null
    open val customColorRes: Int
        get() = 0
    open val altColorRes: Int
        get() = 0

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // Tapping the already active method does nothing; otherwise payType changes, selection is
        // redrawn and the list is re-filtered (refreshGoodsList also repeats
        // updatePayTypeSelection).
        wechatPayView?.setOnClickListener {
            if (payType != "wechat") {
                payType = "wechat"
                updatePayTypeSelection()
                refreshGoodsList()
            }
        }
        aliPayView?.setOnClickListener {
            if (payType != "ali") {
                payType = "ali"
                updatePayTypeSelection()
                refreshGoodsList()
            }
        }

        // Flips acceptance directly; the toggle view below flips the same check view, so both
        // targets share one state.
        agreementCheckView?.setOnClickListener { agreementCheckView ->
            agreementCheckView.isSelected = !agreementCheckView.isSelected
        }
        agreementToggleView?.setOnClickListener {
            agreementCheckView?.let { it.isSelected = !it.isSelected }
        }
        // Requires a selected item; it asks apiManager.queryGoods for that item's id and gType.
        subscribeView?.setOnClickListener {
            selectedGoods!!.let { goods ->
                apiManager.queryGoods(goods.id, goods.gType)
            }
        }
    }

    /**
     * 更新Activity中的价格显示
     */
    private fun updateActivityPrice() {
        (activity as BaseVIPCenterExActivity<*, *, *>?)?.updateGoodsPriceView(selectedGoods)
    }

    /**
     * 判断商品是否支持指定支付方式
     */
    private fun hasPayType(bean: GoodsListBean, key: String): Boolean {
        // Plain substring test: for a goods payType of "ali,wechat", both "ali" and "wechat"
        // match.
        return !bean.payType.isNullOrEmpty() && bean.payType!!.contains(key)
    }

    // 数据初始化完毕、或支付方式变化时，根据商品列表决定可见性和当前支付方式
    private fun applyPayTypeVisibility(list: List<GoodsListBean>?) {
        // A null or empty list leaves both payType and the views untouched.
        if (list.isNullOrEmpty()) return

        // Huawei takes priority: if any single item lists it, payType becomes "huawei" and all
        // four views are shown, skipping the ali/wechat checks.
        val hasHuawei = list.any { hasPayType(it, "huawei") }

        if (hasHuawei) {
            payType = "huawei"
            huaweiPayView?.let { ViewUtils.setVisible(it, true) }
            otherPayView?.let { ViewUtils.setVisible(it, true) }
            wechatPayView?.let { ViewUtils.setVisible(it, true) }
            aliPayView?.let { ViewUtils.setVisible(it, true) }
            return
        }

        // Example: a list whose items list only "ali" gives hasAli true and hasWechat false, so
        // payType becomes "ali" and otherPayView is hidden.
        val hasAli = list.any { hasPayType(it, "ali") }
        val hasWechat = list.any { hasPayType(it, "wechat") }

        when {
            //只有支付宝
            hasAli && !hasWechat -> {
                payType = "ali"
                huaweiPayView?.let { ViewUtils.setVisible(it, true) }
                otherPayView?.let { ViewUtils.setVisible(it, false) }
                wechatPayView?.let { ViewUtils.setVisible(it, true) }
                aliPayView?.let { ViewUtils.setVisible(it, true) }
            }
            //只有微信
            !hasAli && hasWechat -> {
                payType = "wechat"
                huaweiPayView?.let { ViewUtils.setVisible(it, false) }
                otherPayView?.let { ViewUtils.setVisible(it, true) }
                wechatPayView?.let { ViewUtils.setVisible(it, true) }
                aliPayView?.let { ViewUtils.setVisible(it, true) }
            }
            // Both methods present defaults to "ali"; in the else branch neither is present, so
            // payType keeps its previous value and every view is shown.
            hasAli -> {
                payType = "ali"
                huaweiPayView?.let { ViewUtils.setVisible(it, true) }
                otherPayView?.let { ViewUtils.setVisible(it, true) }
                wechatPayView?.let { ViewUtils.setVisible(it, true) }
                aliPayView?.let { ViewUtils.setVisible(it, true) }
            }
            else -> {
                huaweiPayView?.let { ViewUtils.setVisible(it, true) }
                otherPayView?.let { ViewUtils.setVisible(it, true) }
                wechatPayView?.let { ViewUtils.setVisible(it, true) }
                aliPayView?.let { ViewUtils.setVisible(it, true) }
            }
        }
    }

    /**
     * 更新支付方式选中状态，并通知 Activity 同步
     */
    private fun updatePayTypeSelection() {
        // Only the wechat and ali views get a selected state here. The host is told the new
        // payType every time, so the activity must be a BaseVIPCenterExActivity.
        wechatPayView?.isSelected = payType == "wechat"
        aliPayView?.isSelected = payType == "ali"
        (requireActivity() as BaseVIPCenterExActivity<*, *, *>).setPayType(payType)
    }

    /**
     * 根据当前支付方式刷新商品列表显示
     */
    fun refreshGoodsList() {
        // Runs before the empty check so the host stays in sync even with no goods loaded.
        updatePayTypeSelection()
        if (vipGoodsList.isEmpty()) return

        // If no item supports the current payType, the adapter receives an empty list.
        val filterData = vipGoodsList.filter { hasPayType(it, payType) }

        packageAdapter.setList(filterData)
        // Posted so the selection is read after the adapter has taken the new data.
        recyclerView?.post {
            selectedGoods = packageAdapter.selectedGoods()
            // With no selection the adapter picks its default. Otherwise every other item still
            // flagged is_check == 1 is cleared and rebound with payload 101, leaving one checked
            // item.
            if (selectedGoods == null) {
                packageAdapter.checkDefault()
                selectedGoods = packageAdapter.selectedGoods()
            } else {
                packageAdapter.data.forEachIndexed { index, bean ->
                    if (selectedGoods!!.id != bean.id && bean.is_check == 1) {
                        bean.is_check = 0
                        packageAdapter.notifyItemChanged(index, 101)
                    }
                }
            }
            // -1 means nothing is checked, so there is no position to scroll to.
            if (packageAdapter.getCheckedPosition() != -1) {
                recyclerView?.smoothScrollToPosition(packageAdapter.getCheckedPosition())
            }
            // Rule lookup runs before the price update and before the subclass hook sees the new
            // selection.
            checkSubscribeRule()
            if (mIndex == 0) updateActivityPrice()
            onSelectedGoodsChanged(selectedGoods)
        }
    }

    /**
     * 查找当前商品对应的订阅规则
     */
    private fun findMatchingRule(goods: GoodsListBean): SubscribeRuleBean? {
        // All three fields must match, so the same goods paid by wechat and by ali need separate
        // cached rules.
        return subscribeRules.firstOrNull {
            it.goodsId == goods.id &&
                    payType == it.payType &&
                    it.gType == goods.gType
        }
    }

    /**
     * 检查订阅规则，缓存无则请求，有则更新视图
     */
    private fun checkSubscribeRule() {
        // With no selection nothing is fetched and the rule views are left as they are.
        val goods = selectedGoods ?: return

        val matched = findMatchingRule(goods)
        if (matched == null) {
            // On a cache miss a request goes out; rules reach the cache through onSubscribeRule,
            // which then redraws. A cache hit redraws at once.
            apiManager.payGoods(payType, goods.id, goods.gType)
        } else {
            refreshRuleViews()
        }
    }

    /**
     * 统一刷新规则相关UI（协议、订阅按钮、renewPopType/subPopType）
     */
    private fun refreshRuleViews() {
        // No selected goods hides the checkbox, the agreement text and the subscribe button.
        val goods = selectedGoods
        if (goods == null) {
            agreementCheckView?.visibility = View.GONE
            subscribeTextView?.visibility = View.GONE
            subscribeView?.visibility = View.GONE
            return
        }

        val matched = findMatchingRule(goods)
        // With no rule or no agreement info, popup types reset to 3 and the hidden checkbox is
        // marked selected, so onPayClick can pay without showing a checkbox.
        if (matched == null || matched.agreementInfoDTO == null) {
            subscribeRule = null
            renewPopType = 3
            subPopType = 3
            agreementCheckView?.visibility = View.GONE
            agreementCheckView?.isSelected = true
            subscribeTextView?.visibility = View.GONE
            subscribeView?.visibility = View.GONE
            return
        }

        subscribeRule = matched
        subscribeTextView?.apply {
            visibility = View.VISIBLE
            // Replaces the placeholder with price and period: price 19.90 with duration 3 gives
            // "19.9元/3" followed by showTimeUnit. If afterText is null, describe is null and an
            // empty string is appended.
            val describe: String? =
                matched.afterText?.replace(
                    "{{price}}/{{period}}",
                    "${goods.price!!.stripTrailingZeros().toPlainString()}元/${goods.duration}${goods.showTimeUnit}"
                )
            // Builds intro text in the normal colour, then each rule title as a clickable span in
            // the agreement colour. Each span opens AgreementActivity with type parsed to Int (0
            // when not numeric); titles are separated by "、" except after the last, and the price
            // description goes at the end.
            matched.agreementInfoDTO!!.let { info ->
                SpanUtils.with(this)
                    .append(info.text)
                    .setFontSize(11, true)
                    .setForegroundColor(getAgreementNormalColor())
                    .also {
                        for (i in 0 until info.typeList.size) {
                            val bean = info.typeList[i] as RuleBean
                            it.append(bean.frontText)
                                .setFontSize(11, true)
                                .setClickSpan(getAgreementColor(), false) {
                                    navigateTo(
                                        "/servicecenter/entrance/AgreementActivity", bundleOf(
                                            "type" to (bean.type.toIntOrNull() ?: 0),
                                            "title" to bean.frontText
                                        )
                                    )
                                }
                            if (i != info.typeList.size - 1) {
                                it.append("、").setFontSize(11, true)
                                    .setForegroundColor(getAgreementNormalColor())
                            }
                        }
                    }
                    .append(describe ?: "").setForegroundColor(getAgreementNormalColor())
                    .setFontSize(11, true)
                    .create()
                // Transparent highlight stops a tapped link from painting a background.
                setHighlightColor(viewColor(this, R.color.transparent))
            }
        }

        // Cached for onPayClick and onAgreementConfirmed, which branch on these values.
        renewPopType = matched.renewPop
        subPopType = matched.subPop

        // Mode 1 always shows the checkbox preset from renewSelect and hides subscribe. Otherwise
        // renewPop 1 or 2 shows the checkbox, 3 hides it but still sets its state, and other
        // values leave visibility unchanged. The subscribe button shows unless subPop is 3.
        if (matched.mode == 1) {
            agreementCheckView?.visibility = View.VISIBLE
            agreementCheckView?.isSelected = matched.renewSelect == 1
            subscribeView?.visibility = View.GONE
        } else {
            when (renewPopType) {
                1 -> {
                    agreementCheckView?.visibility = View.VISIBLE
                    agreementCheckView?.isSelected = matched.renewSelect == 1
                }

                2 -> {
                    agreementCheckView?.visibility = View.VISIBLE
                    agreementCheckView?.isSelected = matched.renewSelect == 1
                }

                3 -> {
                    agreementCheckView?.visibility = View.GONE
                    agreementCheckView?.isSelected = matched.renewSelect == 1
                }
            }
            subscribeView?.visibility =
                if (subPopType == 3) View.GONE else View.VISIBLE
        }

        // After the user has confirmed the agreement once, later redraws keep the checkbox
        // selected regardless of renewSelect.
        if (agreementPreselected) {
            agreementCheckView?.isSelected = true
        }
    }

    // ==================== 业务回调 ====================
    /**
     * 选中商品变化时回调，可重写本方法
     * @param goodsListBean 选中的商品
     */
    open fun onSelectedGoodsChanged(goodsListBean: GoodsListBean?) {}

    /**
     * Overridable; by default any loaded rule-popup info is shown straight away.
     */
    open fun onRulePopInfo(bean: RulePopWindowInfoBean?) {
        showRulePopWindow(bean)
    }

    open fun onSubscribeRule(bean: SubscribeRuleBean?) {
        // A null bean still triggers a redraw, which hides the rule views if the cache has no
        // match.
        bean?.let { subscribeRules.add(it) }
        refreshRuleViews()
    }

    // ==================== 弹框 ====================
    /**
     * 显示规则
     */
    open fun showRulePopWindow(bean: RulePopWindowInfoBean?) {
        // Logs an analytics event, then shows the description popup; needs both selectedGoods and
        // subscribeRule to be non-null.
        ServiceCenterProvider.getMobClickAgentService()
            ?.onEventObject(requireActivity(), "vipcenter.order.pop-up.2")
        descPopup.setData(selectedGoods!!, bean, subscribeRule!!.subCount)
        XPopup.Builder(requireActivity())
            .asCustom(descPopup)
            .show()

    }

    /**
     * 协议说明弹窗
     */
    private val descPopup: PaymentAgreementDescXPopup by lazy {
        // Created once on first use; its confirm button goes straight to payment.
        PaymentAgreementDescXPopup(requireContext()).apply {
            setOnStartNextStepClickListener { payForSelectedGoods() }
        }
    }

    /**
     * 协议弹窗
     */
    private val agreementPopup: PaymentAgreementXPopup by lazy {
        // Created once on first use; its confirm button routes through onAgreementConfirmed.
        PaymentAgreementXPopup(requireContext()).apply {
            setOnStartNextStepClickListener { onAgreementConfirmed() }
        }
    }

    /**
     * 显示支付协议弹窗
     */
    open fun showAgreementPopup() {
        ServiceCenterProvider.getMobClickAgentService()
            ?.onEventObject(requireActivity(), "vipcenter.order.pop-up.1")
        agreementPopup.setRuleBean(subscribeRule)
        XPopup.Builder(requireContext())
            .asCustom(agreementPopup)
            .show()
    }

    /**
     * 用户同意协议后处理
     */
    fun onAgreementConfirmed() {
        // Sets the flag so refreshRuleViews keeps the checkbox selected. With subPop 2 it queries
        // the goods instead of paying.
        agreementPreselected = true
        agreementCheckView?.isSelected = true
        if (subPopType == 2) {
            selectedGoods!!.let { goods ->
                apiManager.queryGoods(goods.id, goods.gType)
            }
        } else {
            payForSelectedGoods()
        }
    }

    /**
     * 对选中商品发起支付
     */
    fun payForSelectedGoods() {
        (activity as BaseVIPCenterExActivity<*, *, *>?)?.payForGoods(selectedGoods!!)
    }

    /**
     * 点击支付按钮统一入口
     */
    open fun onPayClick() {
        ServiceCenterProvider.getMobClickAgentService()
            ?.onEventObject(requireActivity(), "vipcenter.order.button_click")
        // With no selection it shows a toast and returns, since showShort returns Unit.
        val goods = selectedGoods ?: return ToastUtils.showShort("请选择套餐")

        // The interceptor can consume the click and stop the flow.
        if (PayInterceptor.intercept(requireActivity(), goods)) return
        // For exchange 2: checked with renewPop 2 shows the agreement popup, checked with subPop 2
        // queries goods, checked otherwise pays, and unchecked shows the agreement popup. Any
        // other exchange pays only when checked, else it shows a toast.
        if (goods.exchange == 2) {
            // 勾选了同意协议
            if (agreementCheckView?.isSelected == true) {
                if (renewPopType == 2) { // 展示协议弹框
                    showAgreementPopup()
                } else if (subPopType == 2) {
                    apiManager.queryGoods(
                        goods.id,
                        goods.gType
                    )
                } else {
                    payForSelectedGoods()
                }
            } else {
                showAgreementPopup()
            }
        } else {
            if (agreementCheckView?.isSelected == true) {
                payForSelectedGoods()
            } else {
                ToastUtils2.showShort("请先勾选同意协议")
            }
        }
    }

    /**
     * 商品列表数据加载完毕和外部call
     */
    open fun bindVipGoods(vipCenterBean: List<GoodsListBean>) {
        // An empty input is ignored, keeping the previous list and selection.
        if (vipCenterBean.isEmpty()) return
        // Stamps each item's dataType with the tourist login method before storing.
        vipCenterBean.forEach { it.dataType = SwitchConfigManager.getTouristLoginMethod() }
        vipGoodsList.clear()
        vipGoodsList.addAll(vipCenterBean)
        // Visibility picks the default payType first, so the following refresh filters by it.
        applyPayTypeVisibility(vipGoodsList)
        refreshGoodsList()
    }

    /**
     * 外部支付方式更新call
     */
    fun selectPayType(payType: String) {
        // The visibility is applied first, as it picks a default payType; the caller's value then wins.
        applyPayTypeVisibility(vipGoodsList)
        this.payType = payType
        refreshGoodsList()
    }

    override fun initView() {
        // 绑定点击监听
        bindClickListeners()
        //处理rv滑动嵌套滑动冲突
        recyclerView?.apply {
            // On a move event it asks the parent not to intercept, keeping horizontal swipes in
            // the list. Returning false lets the RecyclerView still handle the event itself.
            isNestedScrollingEnabled = true
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }
            })
            val quickAdapter = packageAdapter
            // A tap selects the item and scrolls to it. Unlike refreshGoodsList, it always updates
            // the activity price, whatever mIndex is, then checks the rule and notifies the hook.
            quickAdapter.setOnItemChildClickListener { _, _, position ->
                packageAdapter.select(position)
                selectedGoods = packageAdapter.selectedGoods()
                recyclerView?.smoothScrollToPosition(position)
                updateActivityPrice()
                checkSubscribeRule()
                onSelectedGoodsChanged(selectedGoods)
            }
            adapter = quickAdapter
            //如果有自定义适配器则无需设置，除外使用默认的
            if(createPackageAdapter() == null) {
                // The default adapter gets a 135dp height and a horizontal layout. Decoration
                // dimensions depend on the login method: 1 uses 17dp for all three, anything else
                // 23dp and 20dp.
                val params = layoutParams
                params.height = viewDimenPixelSize(this, R.dimen.dp_135)
                layoutParams = params
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val top = if (SwitchConfigManager.getTouristLoginMethod() == 1) R.dimen.dp_17 else R.dimen.dp_23
                val bot = if (SwitchConfigManager.getTouristLoginMethod() == 1) R.dimen.dp_17 else R.dimen.dp_20
                addItemDecoration(
                    SpacesItemDecoration(requireContext(), 0).apply {
                        setSpacing(R.color.transparent, top, bot, bot)
                    }
                )
            }
        }
        //如果参数中有商品则使用
        if (!mGoodsList.isNullOrEmpty()) {
            // Argument goods are bound as soon as the views and listeners exist.
            bindVipGoods(mGoodsList!!.toMutableList())
        }
    }

    /**
     * Applies to super's result. With no selection yet, it reruns default pay-type choice and
     * filtering; otherwise it only resyncs the host's payType and price.
     */
    override fun initData() = super.initData().apply {
        val host = requireActivity() as BaseVIPCenterExActivity<*, *, *>
        if (selectedGoods == null) {
            applyPayTypeVisibility(vipGoodsList)
            refreshGoodsList()
        } else {
            host.setPayType(payType)
            host.updateGoodsPriceView(selectedGoods)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timers when the fragment is destroyed.
        packageAdapter.cancelAllTimers()
    }

    /**
     * 懒初始化 CSBaseVCApiManager
     */
    val apiManager: CSBaseVCApiManager by lazy {
        // Lazy, so the first use needs an attached activity. The listener routes rule-popup info
        // and subscribe rules to the overridable hooks and ignores the goods-list and vip-center
        // callbacks.
        CSBaseVCApiManager(requireActivity()).apply {
            setListener(object : CSBaseVCApiManager.Listener {

                override fun onRulePopWindowInfoLoaded(bean: RulePopWindowInfoBean?) {
                    this@BaseVipCenterFragment.onRulePopInfo(bean)
                }

                override fun onSubscribeRuleLoaded(bean: SubscribeRuleBean?) {
                    this@BaseVipCenterFragment.onSubscribeRule(bean)
                }

                override fun onGoodsListLoaded(bean: GoodsListBean?, type: String) {}

                override fun onVipCenterLoaded(vipCenterBean: List<GoodsListBean>) {}
            })
        }
    }
}
