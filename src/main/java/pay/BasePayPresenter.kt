/*
 * Drives in-app purchases through an order backend: each pay method posts an order request, then
 * hands the response to the Alipay or WeChat SDK or back to the view. Once an SDK reports success,
 * the order status is polled until it settles or a configured retry budget runs out.
 * requestGoodsDetail fetches a goods record and picks a channel from a payType string before
 * calling payHuawei, payAli or payWechat. Two mutable fields carry state between these steps:
 * integralPay, set when an order is created and read while polling, and retryCount, reset before
 * each polling run.
 */
package pay

import goods.GoodsFacade
import ZenveRex.SwitchConfigManager
import base.BasePresenter
import com.google.gson.JsonObject as JsonBuilder
import app.realm.ToastHelper as ToastUtils2
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import com.rxjava.rxlife.life as bind
import app.net.response.ErrorUtils.toUserMessage
import me.charity.alipay.pay.AlipayPayment as AliPay
import me.charity.alipay.pay.AlipayOrderParams as AliPayParams
import social.PayLauncher as PaySdkHandler
import app.pay.WechatPay
import app.pay.PayInfo as WechatPayParams
import callback.PayCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.bean.OrderStatusBean
import com.elvivan.lib_vip.bean.PayBean
import util.DateFormatUtils
import json.JsonUtils
import android.app.Activity
import android.os.Bundle
import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONObject

/**
 * Presenter generic over the view type; results, loading state and failures all go back through
 * getView(), and each request is bound to the view's lifecycle owner through rxlife.
 */
open class BasePayPresenter<V : PayView> : BasePresenter<V>(), ToastUtil<V> {

    /**
     * Reset to false at the start of payHuawei, payWechat and payAli, and set true only when type
     * is exactly "integral". handleOrderStatus reads it to poll rechargeStatus instead of
     * payStatus, so it always reflects the most recently started order.
     */
    protected var integralPay: Boolean = false//是否是积分支付
    override fun payHuawei(
        huaweiProductId: String,
        payFlag: Int,
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        couponIds: List<String>?,
        belong: String?
    ) {
        // Loading is shown before validation, so each early return below must hide it again.
        getView().showLoading("支付中", false)
        if (huaweiProductId.isEmpty()) {
            getView().hideLoading()
            getView().showFailed("商品ID不能为空")
            return
        }
        // purchaseByPayType passes the goods' huaweiGoodsType as payFlag; a value of -1 stops here
        // with a failure.
        if (payFlag == -1) {
            getView().hideLoading()
            getView().showFailed("商品类型错误")
            return
        }
        integralPay = false
        if ("integral" == type) {
            integralPay = true
        }
        // couponIds is added only when it is non-null and non-empty; paySDKVersion 300 is also
        // sent by payAli, but not by payWechat.
        RxHttp.postJson("/open/common/order/huaweiPayOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sourceType", belong)
            .add("paySDKVersion", 300)
            .apply { if (couponIds.isNullOrEmpty().not()) add("couponIds", couponIds) }
            .toObservableResponse<PayBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                // A successful order response starts no SDK here; it goes to onPayTypeChange,
                // which reports that changing the pay type is unsupported.
                getView().hideLoading()
                // 统一处理支付方式改变
                onPayTypeChange(it, huaweiProductId, payFlag)
            }, {
                getView().hideLoading()
                getView().showFailed(toUserMessage(it))
                getView().payFailed()
            })
    }


    /**
     * After a successful fetch, loading stays up until the chosen pay method shows its own loading
     * and hides it when its order request completes.
     */
    override fun requestGoodsDetail(goodsId: String, payType: String, couponIds: String?) {
        getView().showLoading("")
        RxHttp.get("/open/common/member/goodsDetail")
            .add("id", goodsId)
            .add("type", "1")
            .add("couponFlag", "1")
            .toObservableResponse<GoodsListBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                // When isGoodsPurchasable returns true, the flow stops here with no payment
                // started; only a false result continues to purchaseByPayType.
                if (GoodsFacade.isGoodsPurchasable(getView().getMyActivity(), it)) {
                    getView().hideLoading()
                    return@subscribe
                }
                purchaseByPayType(it, payType, couponIds)
            }, {
                getView().hideLoading()
                getView().showFailed(toUserMessage(it))
            })
    }

    /**
     * Signs the JSON text holding only goodsId with dataEncrypt and sends it as sign with the
     * order fields. Success calls zeroPaySuccess directly, with no SDK step and no status polling.
     */
    override fun payZeroOrder(amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String) {
        val json= JsonBuilder()
        json.addProperty("goodsId",goodsId)
        val sign= dataEncrypt(json.toString())
        RxHttp.postJson("/open/common/order/zeroOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sign",sign)
            .toObservableResponse<String>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                getView().zeroPaySuccess()
            }, {
                getView().hideLoading()
                getView().showFailed(toUserMessage(it))
            })
    }


    /**
     * JSONObject throws JSONException on malformed receipt text before any request is sent.
     * optString yields an empty string for a missing key, so absent fields are sent as "". Success
     * goes straight to paySuccess without polling.
     */
    private fun verifyPurchase(orderId: String?, receiptJson: String) {
        val json = JSONObject(receiptJson)
        RxHttp.postJson("/open/common/unified/verify")
            .add("orderId", orderId)
            .add("purchaseToken", json.optString("purchaseToken"))
            .add("subscriptionId", json.optString("subscriptionId"))
            .add("externalProductId", json.optString("productId"))
            .add("developerPayload", json.optString("developerPayload"))
            .toObservableResponse<String>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                getView().paySuccess()
            }, {
                getView().showFailed(toUserMessage(it))
                getView().payFailed()
            })
    }


    /**
     * A null or empty payDetail ends the flow as a failure before the SDK is touched. The SDK is
     * started on whatever activity is on top, not on one taken from the view.
     */
    private fun startAliPay(isUpgrade: Boolean, bean: PayBean) {
        if (bean.payDetail.isNullOrEmpty()) {
            getView().showFailed("订单信息异常，请稍后再试")
            getView().payFailed()
            return
        }
        val aliParams = AliPay()

        val activity: Activity = ActivityUtils.getTopActivity()
        // SDK success is not taken as final: retryCount is reset and the backend order status is
        // polled before any success callback. Failures are also recorded as an "ali" event, and
        // cancel goes to payCancel without a failure message.
        PaySdkHandler.pay(aliParams, activity, AliPayParams(bean.payDetail!!), object : PayCallback {
            override fun onSuccess() {
                retryCount = 0
                getView().showLoading("正在校验订单，请稍后", false)
                retryQueryOrder(bean.orderId, isUpgrade)
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                reportPayEvent("ali")
                getView().showFailed(errorMsg ?: "支付失败")
                getView().payFailed()
            }

            override fun onCancel() {
                getView().payCancel()
            }
        })
    }

    /**
     * bean is the PayBean parsed from the order's payDetail, with orderId copied in by payWechat;
     * its fields map one to one onto the WeChat request parameters.
     */
    private fun startWechatPay(isUpgrade: Boolean, bean: PayBean?) {
        if (bean == null) {
            getView().showFailed("订单信息异常，请稍后再试")
            getView().payFailed()
            return
        }
        val wechat = WechatPayParams()
        wechat.sign = bean.sign
        wechat.timestamp = bean.timestamp
        wechat.partnerId = bean.partnerId
        wechat.packageValue = bean.packageVal
        wechat.appId = bean.appId
        wechat.nonceStr = bean.nonceStr
        wechat.prepayId = bean.prepayId

        val activity: Activity = ActivityUtils.getTopActivity()
        // As in startAliPay, SDK success starts a fresh polling run on orderId, and failures
        // record a "wechat" event.
        PaySdkHandler.pay(WechatPay, activity, wechat, object : PayCallback {
            override fun onSuccess() {
                retryCount = 0
                getView().showLoading("正在校验订单，请稍后", false)
                retryQueryOrder(bean.orderId, isUpgrade)
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                reportPayEvent("wechat")
                getView().showFailed(errorMsg ?: "支付失败")
                getView().payFailed()
            }

            override fun onCancel() = getView().payCancel()
        })
    }


    /**
     * Both amounts are 0 and the group type is fixed to "ring". The view gets the new orderId on
     * success and null on any failure, with no failure message, so requestRingOrderCallback must
     * accept null.
     */
    override fun payRing(goodsId: String, goodsType: String, belong: String?) {
        getView().showLoading("", false)
        RxHttp.postJson("/open/common/order/ringPayOrder")
            .add("saleAmount", 0)
            .add("goodsId", goodsId)
            .add("discountAmount", 0)
            .add("goodsGroupType", "ring")
            .add("goodsType", goodsType)
            .add("belong", belong)
            .toObservableResponse<PayBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                getView().hideLoading()
                getView().requestRingOrderCallback(it.orderId)
            }, {
                getView().hideLoading()
                getView().requestRingOrderCallback(null)
            })
    }

    /**
     * ThreadUtils.runOnUiThreadDelayed posts to this same main handler, so this drops pending poll
     * steps and delayed success callbacks. Passing null removes every callback and message on that
     * handler, including ones posted by other code.
     */
    override fun destroy() {
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(null)
    }


    /**
     * 处理订单状态查询结果
     */
    private fun handleOrderStatus(
        res: OrderStatusBean,
        orderNo: String?,
        upgrade: Boolean
    ) {
        // Integral orders are judged by rechargeStatus. "notReceived" polls again, and "received"
        // hides loading and reports paySuccess after 1 s. Any other value does neither, so polling
        // stops with loading still shown.
        if (integralPay) {
            if (res.rechargeStatus == "notReceived") {
                retryQueryOrder(orderNo, upgrade)
            } else if (res.rechargeStatus == "received") {
                getView().run {
                    hideLoading()
                    ThreadUtils.runOnUiThreadDelayed({
                        paySuccess()
                    }, 1000)
                }
            }
        } else {
            // Cash orders use payStatus. "paid" also refreshes the ad config before the delayed
            // success, and upgrade picks memberUpgradeSuccess over paySuccess. "unpaid" polls
            // again, and unknown statuses end polling with no callback.
            when (res.payStatus) {
                "paid" -> {
                    getView().hideLoading()
                    verifyPurchaseQuiet()
                    ThreadUtils.runOnUiThreadDelayed({
                        if (upgrade) getView(). memberUpgradeSuccess()
                        else getView().paySuccess()
                    }, 1000)
                }

                "canceled" -> {
                    getView().hideLoading()
                    getView().showFailed("支付已取消")
                    getView().payCancel()
                }

                "unpaid" -> {
                    retryQueryOrder(orderNo, upgrade)
                }

                else -> {}
            }
        }
    }

    /**
     * 请求补单接口，按配置的次数和间隔轮询
     */
    private fun retryQueryOrder(orderNo: String?, upgrade: Boolean) {
        // Polling stops once retryCount reaches SwitchConfigManager.aliPaySubscribeRequestCount. retryCount
        // goes up only inside the delayed task, so it counts queries actually sent. For example, a
        // limit of 3 with a 2 s delay gives at most three status queries, about 6 s apart in
        // total, before payFailed.
        if (retryCount >= SwitchConfigManager.aliPaySubscribeRequestCount) {
            getView().hideLoading()
            getView().payFailed()
            return
        }
        // The configured interval is in seconds; multiplying by 1000L gives milliseconds as a
        // Long.
        ThreadUtils.runOnUiThreadDelayed({
            retryCount++
            queryOrderStatus(orderNo, upgrade)
        }, SwitchConfigManager.aliPaySubscribeRequestInterval * 1000L)  // 延迟 N 秒
    }

    /**
     * Shared by every polling run on this presenter. It is reset to 0 by queryOrderAgain and by
     * each SDK success callback, and goes up only when a delayed query fires.
     */
    private var retryCount = 0
    /**
     * Restarts polling for an order with a full retry budget; the first query still waits one
     * interval.
     */
    override fun queryOrderAgain(orderNo: String?, upgrade: Boolean) {
        retryCount = 0
        retryQueryOrder(orderNo, upgrade)
    }

    /**
     * Records an event with eventId "11", the channel name and the current time formatted by
     * DateFormatUtils. Nothing is done with the result, so it never changes the payment flow.
     */
    override fun reportPayEvent(payType: String) {
        RxHttp.postJson("/open/common/alarm/event/record")
            .add("eventId", "11")
            .add("payType", payType)
            .add("eventDate", DateFormatUtils.format(System.currentTimeMillis(), 8L, 1))
            .toObservableResponse<String>()
            .bind(getView().bindLifecycleOwner())
            .subscribe()
    }

    /**
     * The upgrade flag used later while polling comes from subType == "upgrade": only that subType
     * leads to memberUpgradeSuccess.
     */
    override fun payWechat(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        upgrade: Boolean,
        couponIds: List<String>?,
        belong: String?
    ) {
        getView().showLoading("支付中", false)
        integralPay = false
        if ("integral" == type) {
            integralPay = true
        }
        RxHttp.postJson(wechatPayOrderUrl())
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sourceType", belong)
            .apply { if (couponIds.isNullOrEmpty().not()) add("couponIds", couponIds) }
            .toObservableResponse<PayBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                getView().hideLoading()
                try {
                    // payDetail is itself JSON holding the WeChat parameters and is parsed into a
                    // second PayBean; orderId comes from the outer response for polling. Any
                    // exception while parsing or while starting the SDK is caught and shown as
                    // "数据异常".
                    val bean = JsonUtils.fromJson(it.payDetail, PayBean::class.java)
                    bean.orderId = it.orderId
                    startWechatPay(subType == "upgrade", bean)
                } catch (e: Exception) {
                    getView().showFailed("数据异常")
                    e.printStackTrace()
                }
            }, {
                getView().hideLoading()
                getView().showFailed(toUserMessage(it))
                getView().payFailed()
            })
    }

    /**
     * The upgrade parameter matters only in the fallback branch below; the upgrade flag used while
     * polling comes from subType.
     */
    override fun payAli(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        upgrade: Boolean,
        couponIds: List<String>?,
        belong: String?
    ) {
        getView().showLoading("支付中", false)
        integralPay = false
        if ("integral" == type) {
            integralPay = true
        }
        RxHttp.postJson(aliPayOrderUrl())
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sourceType", belong)
            .add("paySDKVersion", 300)
            .apply { if (couponIds.isNullOrEmpty().not()) add("couponIds", couponIds) }
            .toObservableResponse<PayBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                getView().hideLoading()
                // "appSdk" uses the SDK, and "appScheme" hands payDetail and orderId to the view.
                // For any other value, a zero-amount upgrade goes to the view and everything else
                // to the SDK. The zero test uses BigDecimal.equals, which compares scale:
                // BigDecimal(0) matches, but 0.00 (scale 2) does not and goes to the SDK.
                when (it.payAwakeningType) {
                    "appSdk" -> {
                        startAliPay(subType == "upgrade", it)
                    }

                    "appScheme" -> {
                        getView().startAliPayAppSign(it.payDetail, it.orderId)
                    }

                    else -> {
                        if (upgrade && amount == BigDecimal(BigInteger.ZERO)) {
                            getView().startAliPayAppSign(it.payDetail, it.orderId)
                        } else {
                            startAliPay(subType == "upgrade", it)
                        }
                    }
                }

            }, {
                getView().hideLoading()
                getView().showFailed(toUserMessage(it))
                getView().payFailed()
            })
    }

    /**
     * Order-creation path for payWechat; aliPayOrderUrl plays the same part for payAli.
     */
    fun wechatPayOrderUrl(): String {
        return "/open/common/order/wechatPayOrder"
    }

    private fun purchaseByPayType(goodsBean: GoodsListBean, payType: String, couponIds: String?) {
        // The couponIds string is passed on as the belong/sourceType argument, while the goods'
        // own couponIds list is sent as coupons. Ali uses isSubscribe as its upgrade flag, and
        // WeChat always uses false. A goods' payType may name several channels ("wechat,ali"): it is
        // paid through the first of huawei, ali and wechat that it names, as the splash paywall picks.
        val channel = listOf("huawei", "ali", "wechat").firstOrNull { payType.contains(it) } ?: payType
        // Worked cases: "wechat,ali" is not matched by huawei but is by ali, so Ali is used;
        // "alipay" contains "ali", so Ali too; a string naming none of the three falls back to
        // itself and reaches the toast. For Huawei a null osProduct becomes "", which payHuawei
        // rejects.
        when (channel) {
            "huawei" -> payHuawei(
                goodsBean.osProduct ?: "",
                goodsBean.huaweiGoodsType,
                goodsBean.realPrice,
                goodsBean.id,
                goodsBean.discountAmount,
                "member",
                goodsBean.gType,
                goodsBean.couponIds,
                couponIds
            )

            "wechat" -> payWechat(
                goodsBean.realPrice,
                goodsBean.id,
                goodsBean.discountAmount,
                "member",
                goodsBean.gType,
                upgrade = false,
                goodsBean.couponIds,
                couponIds
            )

            "ali" -> payAli(
                goodsBean.realPrice,
                goodsBean.id,
                goodsBean.discountAmount,
                "member",
                goodsBean.gType,
                goodsBean.isSubscribe,
                goodsBean.couponIds,
                couponIds
            )

            else -> ToastUtils2.showToast("支付方式不支持")
        }
    }


    fun aliPayOrderUrl(): String {
        return "/open/common/order/aliPayOrder"
    }


    /**
     * The order number is placed in the URL path. A failed request is handled like an unpaid
     * answer: it schedules another attempt, which uses up the same retry budget.
     */
    fun queryOrderStatus(orderNo: String?, upgrade: Boolean) {
        RxHttp.get("/open/common/order/get/status/$orderNo")
            .toObservableResponse<OrderStatusBean>()
            .bind(getView().bindLifecycleOwner())
            .subscribe({
                handleOrderStatus(it, orderNo, upgrade)
            }, {
                // 查询失败时继续轮询
                retryQueryOrder(orderNo, upgrade)
            })
    }

    /**
     * Posts userIdentity 1 to the advertise config endpoint and stores the returned JSON through
     * SwitchConfigManager.saveAdConfig. It runs only after a "paid" status, and its result does
     * not affect the payment callbacks.
     */
    private fun verifyPurchaseQuiet() {
        RxHttp.postJson("/open/common/advertise/config")
            .add("userIdentity", 1)
            .toObservableResponse<JsonBuilder>()
            .bind(getView().bindLifecycleOwner())
            .subscribe {
                SwitchConfigManager.saveAdConfig(it)
            }
    }

    companion object {
        const val PAY_FLAG_ONE = 1

        const val PAY_FLAG_TWO = 2
    }

    // 不支持切换支付方式
    private fun onPayTypeChange(originalBean: PayBean, newPayType: String, newPayFlag: Int) {
        // Whatever PayBean and product values arrive, this hides loading and shows the same
        // unsupported-change message; payHuawei's successful responses end here.
        getView().hideLoading()
        getView().showFailed("不支持改支付方式")
    }
}
