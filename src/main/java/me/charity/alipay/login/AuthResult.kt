/*
 * Parses the map from AuthTask.authV2 once, in the constructor. The three top-level entries are
 * copied as they are. The "result" string is split into key=value pairs, and its known keys fill
 * the code fields that the getters read.
 */
package me.charity.alipay.login

/**
 * The map AuthTask.authV2 returns. Its "result" is a list of key="value" pairs joined by '&'
 * (result_code, auth_code, user_id); with [removeBrackets] the quotes around values are dropped.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    private val resultStatus: String? = rawResult?.get("resultStatus")
    private val result: String? = rawResult?.get("result")
    private val memo: String? = rawResult?.get("memo")
    private var resultCode: String? = null
    private var authCode: String? = null
    private var alipayOpenId: String? = null

    init {
        // A null result leaves the three code fields null. A pair without '=' becomes a key with
        // an empty value. Unknown keys are skipped, and a repeated key keeps its last value.
        result?.split("&")?.forEach { pair ->
            val key = pair.substringBefore('=')
            var value = pair.substringAfter('=', "")
            // Only a value quoted at both ends loses its quotes, so "abc" in quotes becomes abc.
            // The length check keeps a lone quote mark from going to substring(1, 0).
            if (removeBrackets && value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length - 1)
            }
            when (key) {
                "result_code" -> resultCode = value
                "auth_code" -> authCode = value
                "alipay_open_id" -> alipayOpenId = value
            }
        }
    }

    fun resultStatus(): String? = resultStatus

    fun resultCode(): String? = resultCode

    fun result(): String? = result

    fun authCode(): String? = authCode

    fun alipayOpenId(): String? = alipayOpenId

    fun memo(): String? = memo
}
