package pay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * View side of [BasePayPresenter]: loading and messages, the order's outcome, and the host the
 * presenter binds its requests to. The outcomes only some hosts need have empty defaults.
 */
interface PayView {
    fun showLoading(msg: String)

    fun showLoading(msg: String, cancelable: Boolean)

    fun hideLoading()

    fun showFailed(msg: String)

    fun showSuccess(msg: String)

    fun paySuccess()

    fun payFailed()

    fun payCancel()

    fun signedSuccess() {}

    fun zeroPaySuccess() {}

    fun memberUpgradeSuccess() {}

    /** The ring order's id, or null when it could not be made. */
    fun requestRingOrderCallback(orderId: String?) {}

    /** Opens the Alipay app with the order's sign URL; the order is checked again afterwards. */
    fun startAliPayAppSign(url: String?, orderId: String?)

    fun getMyActivity(): Activity

    fun getMyContext(): Context

    fun bindLifecycleOwner(): LifecycleOwner
}
