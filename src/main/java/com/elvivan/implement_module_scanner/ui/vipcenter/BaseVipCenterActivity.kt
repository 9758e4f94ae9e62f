package com.elvivan.implement_module_scanner.ui.vipcenter

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import callback.SuccessCallback
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import me.charity.core.base.activity.BaseMvpActivity
import mvp.BasePresenter
import mvp.BaseView3
import org.greenrobot.eventbus.EventBus
import servicecenter.getUserOperateService

/**
 * Base of the scanner's VIP store: lists the member packages of the backend, keeps one selected,
 * asks for the payment agreement once and pays the selected package through the pay service.
 * Subclasses hand over their views through the getters; a getter left null skips that part. A page
 * without a package list (the single offer) offers the package the backend marks as chosen.
 */
abstract class BaseVipCenterActivity<VB : ViewBinding, V : BaseView3, P : BasePresenter<V>> :
    BaseMvpActivity<VB, V, P>() {

    /** Where the store was opened from; the "orderFrom" extra unless a subclass set it first. */
    var mOrderFrom: String? = null

    /** The screen's presenter (the config and retain-offer loads). */
    val deferredJump: P
        get() = mPresenter

    private var ruleBean: SubscribeRuleBean? = null
    private var singleGoods: GoodsListBean? = null

    // The single-offer page's names for its views: the package title, the pay button, the price on
    // it, the close button, the agreement tick and a second line; the agreement's colours.
    open val titleText: AppCompatTextView? get() = null
    open val clickWxPayJoinPoint: View? get() = null
    open val primaryBtnText: AppCompatTextView? get() = null
    open val closeButton: View? get() = null
    open val agreementCheckView: View? get() = null
    open val secondaryText: AppCompatTextView? get() = null
    open val agreementNormalColor: Int get() = 0
    open val agreementHighlightColor: Int get() = 0

    open fun getAgreementView(): View? = null
    open fun getStartPayView(): TextView? = null
    open fun getPriceView(): TextView? = primaryBtnText
    open fun getAcceptAgreementPointView(): View? = agreementCheckView
    open fun getVipTitleView(): View? = null
    open fun getAgreementNewColorHex(): String? = null
    open fun getAgreementNormalColorHex(): String? = null
    open fun getDescriptionView(): TextView? = secondaryText
    open fun getHeadImageView(): AppCompatImageView? = null
    open fun getCoverImageView(): AppCompatImageView? = null
    open fun getDialogContentView(): View? = null
    open fun getAdTextView(): TextView? = null
    open fun getBenefitsView(): View? = null
    open fun getPackageAdapter(): BasePackageAdapter<*>? = null
    open fun getBannerView(): View? = null
    open fun getVipRecyclerView(): RecyclerView? = null
    open fun getLianheColor(): Int = 0
    open fun getCloseButtonView(): View? = closeButton
    open fun getBottomBarView(): View? = null
    open fun getTipView(): View? = null

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (mOrderFrom == null) mOrderFrom = intent.getStringExtra("orderFrom")
        super.onCreate(savedInstanceState)
        getVipRecyclerView()?.let { list ->
            list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            list.adapter = getPackageAdapter()
        }
        getPackageAdapter()?.setOnItemChildClickListener { _, _, position -> selectPackage(position) }
        getPackageAdapter()?.setOnItemClickListener { _, _, position -> selectPackage(position) }
        getCloseButtonView()?.setOnClickListener { handleBackOrFinish() }
        (getStartPayView() ?: clickWxPayJoinPoint)?.setOnClickListener { onPayClick() }
        getAcceptAgreementPointView()?.setOnClickListener { it.isSelected = !it.isSelected }
        loadPackages()
    }

    private fun loadPackages() {
        getUserOperateService()?.queryGoodsList(this, object : SuccessCallback<List<GoodsListBean>> {
            override fun onSuccess(data: List<GoodsListBean>) {
                val adapter = getPackageAdapter()
                if (adapter == null) {
                    (data.firstOrNull { it.is_check() == 1 } ?: data.firstOrNull())?.let { showSingleGoods(it) }
                    return
                }
                adapter.setList(data)
                if (data.isNotEmpty()) selectPackage(data.indexOfFirst { it.is_check() == 1 }.coerceAtLeast(0))
            }

            override fun onError(e: Throwable) {
                ToastHelper.show("会员套餐加载失败，请稍后重试")
            }
        })
    }

    /** Selects a package: its price on the pay button's line, and its agreement rule. */
    fun selectPackage(position: Int) {
        val adapter = getPackageAdapter() ?: return
        if (position !in adapter.data.indices) return
        adapter.select(position)
        showGoods(adapter.data[position])
    }

    private fun showSingleGoods(goods: GoodsListBean) {
        singleGoods = goods
        titleText?.text = goods.name
        showGoods(goods)
    }

    private fun showGoods(goods: GoodsListBean) {
        getPriceView()?.text = "¥" + goods.realPrice.stripTrailingZeros().toPlainString()
        getDescriptionView()?.text = goods.doctrine ?: goods.name
        updateAgreementText()
        ruleBean = null
        val goodsType = goods.goodsType ?: return
        CenterServicesUtils.querySubscribeRule(this, goods.payType ?: "ali", goods.id, goodsType,
            object : SuccessCallback<SubscribeRuleBean> {
                override fun onSuccess(data: SubscribeRuleBean) {
                    ruleBean = data
                }
            })
    }

    private fun updateAgreementText() {
        val view = getAgreementView() as? TextView ?: return
        val normal = getAgreementNormalColorHex() ?: "#999999"
        val link = getAgreementNewColorHex() ?: "#333333"
        view.text = Html.fromHtml("<font color='$normal'>开通前请阅读并同意</font><font color='$link'>《会员服务协议》</font>", Html.FROM_HTML_MODE_LEGACY)
    }

    /** The subscription rule of the selected package, once the backend has sent it. */
    fun getRuleBean(): SubscribeRuleBean? = ruleBean

    fun selectedGoods(): GoodsListBean? = getPackageAdapter()?.selectedGoods() ?: singleGoods

    /** Pays the selected package; without the agreement accepted the agreement is shown first. */
    open fun onPayClick() {
        if (selectedGoods() == null) {
            ToastHelper.show("请选择会员套餐")
            return
        }
        if (getAcceptAgreementPointView()?.isSelected == true) startPay() else showPaymentAgreement()
    }

    /** Shows the payment agreement; its confirm calls [confirmPaymentAgreement]. */
    open fun showPaymentAgreement() {
        showAgreementPopup()
    }

    /** The single-offer page's name for [showPaymentAgreement]. */
    open fun showAgreementPopup() {
        confirmPaymentAgreement()
    }

    /** Pays the selected package (the agreement was accepted). */
    fun startNextStep() = startPay()

    /** The user agreed in the agreement popup: tick the agreement and pay. */
    fun confirmPaymentAgreement() {
        getAcceptAgreementPointView()?.isSelected = true
        startPay()
    }

    private fun startPay() {
        val goods = selectedGoods() ?: return
        CenterServicesUtils.payGoods(this, goods.id, goods.payType ?: "ali", mOrderFrom ?: "vipcenter") { paid ->
            if (paid) paySuccess() else onPaymentCancelled()
        }
    }

    /** The pay service reported the order paid. */
    open fun paySuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /** The order was not paid (cancelled, failed or still open). */
    open fun onPaymentCancelled() {
        ToastHelper.show("支付未完成")
    }

    /** Leaving the store; subclasses may offer a retention popup first. */
    open fun handleBackOrFinish() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackOrFinish()
    }

    fun postEventBus(event: Any) {
        EventBus.getDefault().post(event)
    }
}
