/*
 * Wraps a payment presenter behind an activity-bound view, so screens can start orders and hear
 * results through one listener. Each order method passes its arguments unchanged to the lazily
 * built presenter, which calls back into the PayView overrides here. Those overrides relay results
 * to the PayListener, and paid, signed or upgraded outcomes also fire a single Boolean callback.
 * For the Alipay signing path, the presenter hands back a URL that is opened with an intent, and
 * the order is queried again when the user returns.
 */
package com.elvivan.lib_vip.utils

import pay.BasePayPresenter
import pay.PayListener
import pay.PayView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.AppUtils

import java.math.BigDecimal

import me.charity.core.base.mvp.BaseView

class CSPayManager(activity: Activity) : BaseView(activity), PayView {
    /**
     * Built on first access and attached to this view at once, so presenter callbacks land in the
     * overrides below. Even the detach in onDestroy will create it if no order was ever made.
     */
    private val presenter: BasePayPresenter<PayView> by lazy {
        val bp = BasePayPresenter<PayView>()
        bp.attachView(this)
        bp
    }

    fun submitBasicOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String = "0"
    ) {
        // Goes to the presenter's zero-amount order path. Success returns through zeroPaySuccess,
        // which tells the listener but does not fire the Boolean result callback.
        presenter.payZeroOrder(amount, goodsId, discountAmount, type, subType)
    }

    fun submitOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String = "0",
        flag: Boolean = false,
        extraList: List<String>? = null,
        extra: String? = null
    ) {
        presenter.payWechat(amount, goodsId, discountAmount, type, subType, flag, extraList, extra)
    }

    fun submitSignOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String = "0",
        flag: Boolean = false,
        extraList: List<String>? = null,
        extra: String? = null
    ) {
        presenter.payAli(amount, goodsId, discountAmount, type, subType, flag, extraList, extra)
    }

    fun huaweiPay(
        huaweiProductId: String,
        priceType: Int,
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String = "0",
        extraList: List<String>? = null,
        extra: String? = null
    ) {
        presenter.payHuawei(huaweiProductId, priceType, amount, goodsId, discountAmount, type, subType, extraList, extra)
    }

    fun payGoods(goodsId: String, payType: String, extra: String?) {
        presenter.requestGoodsDetail(goodsId, payType, extra)
    }

    fun orderGoods(goodsId: String, goodsType: String, extra: String?) {
        presenter.payRing(goodsId, goodsType, extra)
    }

    fun checkOrderStatus(orderId: String?, showRefresh:Boolean){
        presenter.queryOrderAgain(orderId, showRefresh)
    }
    
    fun selectPayType(payType: String) {
        presenter.reportPayEvent(payType)
    }
    
    fun release(){
        presenter.destroy()
    }

    /**
     * Nullable, so with no listener set every relay below does nothing.
     */
    var listener: PayListener? = null

    fun setPayListener(listener: PayListener) {
        this.listener = listener
    }

    override fun paySuccess() {
        listener?.paySuccess()
        vipResult?.invoke(true)
    }

    override fun signedSuccess() {
        listener?.signedSuccess()
        vipResult?.invoke(true)
    }

    override fun zeroPaySuccess() {
        listener?.zeroPaySuccess()
    }

    override fun requestRingOrderCallback(orderId: String?) {
        listener?.requestRingOrderCallback(orderId)
    }

    /**
     * Only the listener hears of failure. The Boolean result callback is never invoked with false
     * anywhere in this class.
     */
    override fun payFailed() {
        listener?.onError("支付失败")
    }

    override fun memberUpgradeSuccess() {
        listener?.memberUpgradeSuccess()
        vipResult?.invoke(true)
    }

    override fun startAliPayAppSign(url: String?, orderId: String?) {
        // Checks for the Alipay package first, then for a URL. Either miss reports an error and
        // returns before any launch.
        if(!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")){
            listener?.onError("请先安装支付宝")
            return
        }
        if(url.isNullOrEmpty()){
            listener?.onError("订单信息异常，请稍后再试")
            return
        }
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Verify the order once the user comes back from Alipay
            activity?.mStartActivityLauncher?.launch(i
            ) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                // Runs when the launched activity returns, whatever its result, and asks the
                // presenter to recheck the order without showing a refresh.
                presenter.queryOrderAgain(orderId, false)
            }
        } catch (e: Exception) {
            // A failure to start the intent is reported as an "ali" pay event before the listener
            // gets the error.
            presenter.reportPayEvent("ali")
            listener?.onError("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    override fun payCancel() {
        listener?.payCancel()
    }

    /** Called with true once an order is paid, signed or upgraded (the MVP centre's one result). */
    private var vipResult: ((Boolean) -> Unit)? = null

    fun setOnVipResultListener(listener: (Boolean) -> Unit) {
        vipResult = listener
    }

    /** The MVP centre's names of the orders above. */
    fun wechatPay(amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
                  flag: Boolean, extraList: List<String>?, extra: String?) =
        submitOrder(amount, goodsId, discountAmount, type, subType, flag, extraList, extra)

    fun aliPay(amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
               flag: Boolean, extraList: List<String>?, extra: String?) =
        submitSignOrder(amount, goodsId, discountAmount, type, subType, flag, extraList, extra)

    fun querySignResult(orderId: String?, showRefresh: Boolean) = checkOrderStatus(orderId, showRefresh)

    fun reportPayFailed(payType: String) = selectPayType(payType)

    /**
     * The cancelable flag is dropped, and BaseView's one-argument loader is used instead.
     */
    override fun showLoading(msg: String, cancelable: Boolean) = showLoading(msg)

    override fun showFailed(msg: String) = showToast(msg)

    override fun showSuccess(msg: String) = showToast(msg)

    /**
     * Both getters assert non-null with !!, so they throw if the view has no activity or context.
     */
    override fun getMyActivity(): Activity = activity!!

    override fun getMyContext(): Context = getContext()!!

    override fun bindLifecycleOwner(): LifecycleOwner = getLifecycleOwner()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pairs with the attach in the lazy initializer and runs after BaseView's own destroy
        // handling.
        presenter.detachView()
    }
}
