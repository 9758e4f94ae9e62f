/*
 * Holds the three entries of PayTask.payV2's map. They stay null until parse() copies them, and a
 * null map leaves them null.
 */
package me.charity.alipay.pay

/** The map PayTask.payV2 returns: resultStatus, result and memo. */
class PayResult(private val rawResult: Map<String, String>?) {
    private var resultStatus: String? = null
    private var result: String? = null
    private var memo: String? = null

    fun parse() {
        val map = rawResult ?: return
        resultStatus = map["resultStatus"]
        result = map["result"]
        memo = map["memo"]
    }

    fun resultStatus(): String? = resultStatus

    fun result(): String? = result

    fun memo(): String? = memo

    /**
     * Before parse(), this prints resultStatus={null};memo={null};result={null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
