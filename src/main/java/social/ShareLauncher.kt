/*
 * Gives sharing one static entry point that forwards the activity, info and callback to the given
 * strategy.
 */
package social

import android.app.Activity
import callback.ShareCallback
import thirdparty.ShareInfo
import thirdparty.ShareLauncher as ShareStrategy

/**
 * desc    :  分享的统一启动类
 */
object ShareLauncher {

    /**
     * JvmStatic allows static Java calls; T ensures shareInfo matches the type the strategy
     * accepts.
     */
    @JvmStatic
    fun <T : ShareInfo> share(
        shareStrategy: ShareStrategy<T>,
        activity: Activity,
        shareInfo: T,
        callback: ShareCallback
    ) {
        shareStrategy.share(activity, shareInfo, callback)
    }
}
