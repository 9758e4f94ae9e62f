/*
 * Declares presenter entry points for each pay channel: WeChat, Alipay, Huawei, a zero-price order
 * and a ring order. It also covers the goods detail lookup, re-querying an order and teardown, all
 * for a view of type V bound through BaseView2. Amounts are BigDecimal values, and coupons travel
 * as a list of ids, except in requestGoodsDetail, which takes them as one nullable string.
 */
package pay

import mvp.BaseView2
import java.math.BigDecimal

/**
 * Presenter contract of the pay flow ([BasePayPresenter]): make an order by channel, query it
 * until it settles, and report failures.
 */
interface ToastUtil<V> : BaseView2<V> {
    fun requestGoodsDetail(goodsId: String, payType: String, couponIds: String?)

    fun payWechat(
        amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
        upgrade: Boolean, couponIds: List<String>?, belong: String?
    )

    fun payAli(
        amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
        upgrade: Boolean, couponIds: List<String>?, belong: String?
    )

    /**
     * Unlike payWechat and payAli there is no upgrade flag here; the Huawei product id and payFlag
     * come first.
     */
    fun payHuawei(
        huaweiProductId: String, payFlag: Int, amount: BigDecimal, goodsId: String, discountAmount: BigDecimal,
        type: String, subType: String, couponIds: List<String>?, belong: String?
    )

    fun payZeroOrder(amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String)

    fun payRing(goodsId: String, goodsType: String, belong: String?)

    fun queryOrderAgain(orderNo: String?, upgrade: Boolean)

    fun reportPayEvent(payType: String)

    fun destroy()
}
