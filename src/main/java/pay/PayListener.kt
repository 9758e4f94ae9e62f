package pay

/** What a pay manager tells its screen about an order (the results of [PayView], minus the loading popups). */
interface PayListener {
    fun paySuccess()

    fun signedSuccess() {}

    fun zeroPaySuccess() {}

    fun memberUpgradeSuccess() {}

    fun requestRingOrderCallback(orderId: String?) {}

    fun payCancel() {}

    fun onPayFailed(msg: String)

    /** The pay manager's name for [onPayFailed]. */
    fun onError(msg: String) = onPayFailed(msg)
}
