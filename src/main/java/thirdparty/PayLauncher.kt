/*
 * Generic contract for starting a payment from an activity with PayInfo-typed data and a
 * PayCallback.
 */
package thirdparty

import android.app.Activity
import callback.PayCallback

interface PayLauncher<T : PayInfo> {
    fun pay(activity: Activity, payInfo: T, payCallback: PayCallback)
}
