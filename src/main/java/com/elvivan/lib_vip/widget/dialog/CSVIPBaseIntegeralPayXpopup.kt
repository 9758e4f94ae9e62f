/*
 * A bottom popup that sells point packages: it asks the Parser presenter for the package list,
 * shows it through a subclass-supplied adapter, lets the user pick WeChat or Alipay, and starts
 * payment for the selected package. Subclasses supply every view and the adapter, and onCreate
 * wires their clicks, sets the starting channel and triggers loading. The presenter reports back
 * through the listener attached in presenterLazy: results go to showIntegralList, loading and
 * toast requests go to the pay dialog and toasts, and success goes to onPaySuccess. Every dismiss
 * reports to payBlock whether a payment succeeded.
 */
package com.elvivan.lib_vip.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import aspect.ClickThrottle
import app.service.callback.IntegralCallbacks
import com.elvivan.lib_vip.bean.IntegeralBean
import com.elvivan.lib_vip.bean.IntegeralListBean
import com.elvivan.lib_vip.widget.adapter.BaseIntegeralPayAdapter
import com.lxj.xpopup.core.BottomPopupView
import ZenveRex.SwitchConfigManager
import goods.GoodsItem
import java.math.BigDecimal
import pay.PayCallback
import pay.PayView
import app.provider.Parser
import app.realm.ToastHelper as ToastUtils2
import app.ui.ViewUtils

abstract class CSVIPBaseIntegeralPayXpopup : BottomPopupView {
    private var payView: PayView? = null
    /**
     * Receives loginFlagPending on each dismiss call, so a dismiss for a load failure or for the
     * details button reports false.
     */
    private var payBlock: ((Boolean) -> Unit)? = null
    // Set once the payment succeeded; handed to payBlock on dismiss
    private var loginFlagPending: Boolean = false

    constructor(context: Context) : super(context) {
        // This body runs after the payChannel initializer below, so the popup starts on channel 1
        // rather than 0.
        payChannel = 1
    }

    // 1 = WeChat Pay, 2 = Alipay
    private var payChannel: Int = 0

    /**
     * Built on first access through mPresenter, normally from loadIntegralList in onCreate; the
     * listener is attached before the presenter is used.
     */
    private val presenterLazy: Lazy<Parser> = lazy {
        Parser().apply {
            // Callbacks this popup handles are routed to its own methods; the others only call the
            // interface defaults.
            attachView(object : IntegralCallbacks.IntegralListener {
                override fun onIntegralLoaded(bean: IntegeralBean?) {
                    showIntegralList(bean)
                }

                override fun bindLifecycleOwner(): LifecycleOwner {
                    // Requires the host activity to implement LifecycleOwner, since
                    // activityLifecycleOwner casts it directly.
                    return activityLifecycleOwner()
                }

                override fun getMyActivity(): Activity {
                    return this@CSVIPBaseIntegeralPayXpopup.activity
                }

                override fun getMyContext(): Context {
                    return myContext
                }

                override fun hideLoading() {
                    hideLoadingDialog()
                }

                override fun memberUpgradeSuccess() {
                    super.memberUpgradeSuccess()
                }

                override fun payCancel() {
                    super.payCancel()
                }

                override fun payFailed() {
                    super.payFailed()
                }

                override fun paySuccess() {
                    // Presenter-reported success is the only path that sets loginFlagPending
                    // before dismissing.
                    onPaySuccess()
                }

                override fun requestRingOrderCallback(orderCode: String?) {
                    super.requestRingOrderCallback(orderCode)
                }

                override fun showFailed(msg: String) {
                    showFailedToast(msg)
                }

                override fun showLoading(msg: String) {
                    showLoadingMessage(msg)
                }

                override fun showLoading(msg: String, cancelable: Boolean) {
                    showLoadingDialog(msg, cancelable)
                }

                override fun showSuccess(msg: String) {
                    showSuccessToast(msg)
                }

                override fun signedSuccess() {
                    super.signedSuccess()
                }

                override fun startAliPayAppSign(
                    orderInfo: String?,
                    ringtoneOrderBO: String?
                ) {
                    super.startAliPayAppSign(orderInfo, ringtoneOrderBO)
                }

                override fun zeroPaySuccess() {
                    super.zeroPaySuccess()
                }

            })
        }
    }

    private val myContext: Context
        get() = context

    private fun showLoadingMessage(msg: String?) {
        showPayDialog(msg)
    }

    protected open fun showPayDialog(msg: String?) {
        showPayDialog(msg, true)
    }

    private fun showLoadingDialog(msg: String?, cancelable: Boolean) {
        showPayDialog(msg, cancelable)
    }

    /**
     * The PayView is created on first use and reused for later messages, so repeated loading calls
     * drive one dialog.
     */
    protected open fun showPayDialog(msg: String?, cancelable: Boolean) {
        if (payView == null) {
            payView = PayCallback.factory().createPayView()
        }
        payView?.showDialog(activity, msg, cancelable)
    }

    protected open fun hidePayLoading() {
        // Does nothing until showPayDialog has created the PayView.
        payView?.hideLoading()
    }

    private fun hideLoadingDialog() {
        hidePayLoading()
    }

    abstract val bottomTextView: AppCompatTextView?

    protected open fun showIntegralList(bean: IntegeralBean?
    ) {
        // An empty or missing list closes the popup at once, which reports false to payBlock.
        if (bean == null || bean.goodsList.isNullOrEmpty()) {
            ToastUtils2.showToast("获取套餐信息失败")
            dismiss()
            return
        }

        bottomTextView?.setText("剩余可制作次数:${bean.availableNum}")
        // Preselects the first package so startPay has a selection without a tap; the index is in
        // range because of the check above.
        bean.goodsList!![0].isSelected = true
        adapter?.setList(bean.goodsList)
    }

    private fun showFailedToast(msg: String?) {
        ToastUtils2.showToast(msg)
    }

    private fun updatePayViews() {
        // The three branches give different select states to the four views and, for 2 and 3,
        // force the channel; any other value keeps the current channel.
        if (SwitchConfigManager.getGroMoreInterstitialFullSpace2() == 2) {
            this.payChannel = 1
            wxPayView?.let { ViewUtils.setSelected(it,true) }
            aliPayView?.let { ViewUtils.setSelected(it,true) }
            singleWxPayView?.let {  ViewUtils.setSelected(it,false) }
            singleAliPayView?.let {  ViewUtils.setSelected(it,true) }
        } else if (SwitchConfigManager.getGroMoreInterstitialFullSpace2() == 3) {
            this.payChannel = 2
            wxPayView?.let { ViewUtils.setSelected(it,true) }
            aliPayView?.let { ViewUtils.setSelected(it,true) }
            singleWxPayView?.let {  ViewUtils.setSelected(it,true) }
            singleAliPayView?.let {  ViewUtils.setSelected(it,false) }
        } else {
            // In this branch payChannel is untouched, so it stays 1 from the constructor.
            wxPayView?.let {  ViewUtils.setSelected(it,false) }
            aliPayView?.let {  ViewUtils.setSelected(it,false) }
            singleWxPayView?.let {  ViewUtils.setSelected(it,true) }
            singleAliPayView?.let {  ViewUtils.setSelected(it,true) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        wxPayView?.setOnClickListener { clickWxPayView() }
        aliPayView?.setOnClickListener { clickAliPayView() }
        purchaseDetailsView?.setOnClickListener { popPurchaseDetailsWindow() }
        startPayBtnView?.setOnClickListener { startPay() }

        adapter?.setOnItemClickListener { _, _, position: Int ->
            this.adapter?.selectPosition(position)
        }
        // updatePayViews runs first, then refreshSelection overwrites the wx and ali states from
        // payChannel. Example: with config value 3, both become selected, payChannel becomes 2,
        // then refreshSelection leaves only the Alipay view selected.
        updatePayViews()
        refreshSelection()
        // Results arrive asynchronously through onIntegralLoaded.
        mPresenter.loadIntegralList()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    private val mPresenter: Parser
        get() = this.presenterLazy.value

    abstract val wxPayView: View?

    abstract val aliPayView: View?

    abstract val singleWxPayView: View?

    abstract val singleAliPayView: View?

    abstract val purchaseDetailsView: View?

    abstract val startPayBtnView: View?

    @ClickThrottle
    open fun popPurchaseDetailsWindow() {
        dismiss()
    }

    @ClickThrottle
    fun clickAliPayView() {
        payChannel = 2
        refreshSelection()
    }

    @ClickThrottle
    fun clickWxPayView() {
        payChannel = 1
        refreshSelection()
    }

    @ClickThrottle
    fun startPay() {
        // The adapter's current selection decides which package is paid for; with no selection,
        // payment is not started.
        val data = adapter?.selectedItem as IntegeralListBean?
        if (data == null) {
            ToastUtils2.showToast("请选择套餐")
            return
        }
        if (this.payChannel == 1) {
            // Any payChannel other than 1 goes to Alipay. A missing goodsId is sent as "0", with a
            // zero BigDecimal and the "integral" tag.
            mPresenter.payWithWx(
                data.realPrice,  data.goodsId ?: "0", BigDecimal(0),"integral"
            )
        } else {
            mPresenter.payWithAli(
                data.realPrice,  data.goodsId ?: "0", BigDecimal(0),"integral"
            )
        }
    }

    fun setPayBlock(payBlock: ((Boolean) -> Unit)?
    ) {
        this.payBlock = payBlock
    }

    override fun dismiss() {
        super.dismiss()
        // Invoked after the popup's own dismiss, once per call.
        payBlock?.invoke(this.loginFlagPending)
    }

    open fun onPaySuccess() {
        // Must be set before dismiss so payBlock receives true.
        loginFlagPending = true
        dismiss()
    }

    private fun showSuccessToast(msg: String?) {
        ToastUtils2.showToast(msg)
    }

    private fun activityLifecycleOwner(): LifecycleOwner {
        return activity as LifecycleOwner
    }

    private fun refreshSelection() {
        // Only the two main channel views follow payChannel; the single-channel views keep the
        // states updatePayViews gave them.
        wxPayView?.setSelected(payChannel == 1)
        aliPayView?.setSelected(payChannel == 2)
    }

    abstract val adapter: BaseIntegeralPayAdapter<GoodsItem, *>?

}
