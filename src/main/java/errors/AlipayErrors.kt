package errors

/** Code of a failed Alipay result status ("4000", "6002", ...); -1 when it is no number. */
fun errorCode(resultStatus: String?): Int = resultStatus?.toIntOrNull() ?: -1

/** Message of a failed Alipay result status. */
fun errorMessage(resultStatus: String?): String = when (resultStatus) {
    "4000" -> "订单支付失败"
    "5000" -> "重复请求"
    "6002" -> "网络连接出错"
    "6004" -> "支付结果未知，请查询订单状态"
    "8000" -> "正在处理中，请查询订单状态"
    else -> "支付失败"
}
