/*
 * Gives payment one static entry point that forwards all arguments unchanged to the given
 * strategy.
 */
package social

import android.app.Activity
import callback.PayCallback
import thirdparty.PayInfo
import thirdparty.PayLauncher as PayStrategy

/**
 * desc    : 支付功能启动器
 */
object PayLauncher {

    /**
     * JvmStatic exposes this as a Java static; T binds payInfo to the strategy's own info type.
     */
    @JvmStatic
    fun <T : PayInfo> pay(
        payStrategy: PayStrategy<T>,
        activity: Activity,
        payInfo: T,
        callback: PayCallback
    ) {
        payStrategy.pay(activity, payInfo, callback)
    }

}
