package me.charity.alipay.pay

import thirdparty.PayInfo

/** The signed order string from the server, handed to PayTask.payV2 as it is. */
class AlipayOrderParams(private val orderInfo: String) : PayInfo {
    fun getOrderInfo(): String = orderInfo
}
