package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable
import java.math.BigDecimal

class GoodsListBean : Serializable {
    var price: BigDecimal? = null
    var duration: Long = 0
    var showTimeUnit: String? = null
    var osProduct: String? = null
    var huaweiGoodsType: String? = null
    var realPrice: String? = null
    var id: Int = 0
    var discountAmount: String? = null
    var gType: String? = null
    var couponIds: String? = null
    var isSubscribe: Boolean = false
    var frontText: String? = null
    var tagsSub: String? = null
    var exchange: Int = 0
    var payType: String? = null
    var doctrine: String? = null
    var startPayType: String? = null
    var memberEquityPopImage: String? = null
    var isAgreementDescHighLight: Boolean = false
    var goodsIcon: String? = null
    var payChannel: String? = null
    var dataType: String? = null
    var agreementInfoDTO: String? = null
    var is_check: Int = 0
    var type: String? = null
    var tags: String? = null
    var name: String? = null
    var countNo: Long = 0
    var showPrice: String? = null
    var goodsType: String? = null
}
