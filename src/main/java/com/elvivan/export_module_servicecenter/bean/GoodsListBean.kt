package com.elvivan.export_module_servicecenter.bean

import android.content.Context
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal

/**
 * One goods (membership package) of the VIP page: prices, period, pay channels and display texts.
 * is_check 1 marks the selected package.
 */
class GoodsListBean : Serializable {
    var id: String = ""
    var name: String? = null
    var type: String = ""
    var gType: String = ""
    var goodsType: String? = null
    var price: BigDecimal? = null
    var realPrice: BigDecimal = BigDecimal.ZERO
    var discountAmount: BigDecimal = BigDecimal.ZERO
    var firstPrice: BigDecimal? = null
    var showPrice: String? = null
    var duration: Int = 0
    var showTimeUnit: String? = null
    var osProduct: String? = null
    var huaweiGoodsType: Int = 0
    var couponIds: List<String>? = null
    var isSubscribe: Boolean = false
    var frontText: String? = null
    var tags: String? = null
    var tagsSub: String? = null
    var exchange: Int = 0
    var payType: String? = null
    var payChannel: String? = null
    var startPayType: String? = null
    var doctrine: String? = null
    var memberEquityPopImage: String? = null
    var isAgreementDescHighLight: Int = 0
    var goodsIcon: String? = null
    var dataType: Int = 0
    @get:JvmName("getIs_check")
    var is_check: Int = 0
    var countNo: Long = 0
    var memberId: String? = null
    var memberName: String? = null
    var memberInfos: List<MemberInfo>? = null

    /** Display extras sent as one JSON object; parseExtendFeild copies them into the fields above. */
    var extendFeild: String? = null

    fun is_check(): Int = is_check

    /**
     * Copies the display extras found in extendFeild (tags, price text, icon, countdown ...) into
     * this goods; keys that are absent leave the field as it is.
     */
    fun parseExtendFeild(context: Context) {
        val json = extendFeild?.takeIf { it.isNotEmpty() } ?: return
        val obj = try {
            JSONObject(json)
        } catch (e: Exception) {
            return
        }
        if (obj.has("tags")) tags = obj.optString("tags")
        if (obj.has("tagsSub")) tagsSub = obj.optString("tagsSub")
        if (obj.has("showPrice")) showPrice = obj.optString("showPrice")
        if (obj.has("goodsIcon")) goodsIcon = obj.optString("goodsIcon")
        if (obj.has("doctrine")) doctrine = obj.optString("doctrine")
        if (obj.has("memberEquityPopImage")) memberEquityPopImage = obj.optString("memberEquityPopImage")
        if (obj.has("isAgreementDescHighLight")) isAgreementDescHighLight = obj.optInt("isAgreementDescHighLight")
        if (obj.has("countNo")) countNo = obj.optLong("countNo")
    }

    class MemberInfo : Serializable {
        var memberId: String? = null
        var memberName: String? = null
    }
}
