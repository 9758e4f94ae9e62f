/*
 * Gives login one static entry point, passing the activity, info and callback unchanged to the
 * strategy supplied.
 */
package social

import android.app.Activity
import callback.LoginCallback
import thirdparty.LoginInfo
import thirdparty.LoginLauncher as LoginStrategy

/**
 * desc    : 登录的统一启动器
 */
object LoginLauncher {

    /**
     * JvmStatic lets Java call this statically; T makes loginInfo match what the strategy accepts.
     */
    @JvmStatic
    fun <T : LoginInfo> login(
        loginStrategy: LoginStrategy<T>,
        activity: Activity,
        loginInfo: T,
        callback: LoginCallback
    ) {
        loginStrategy.login(activity, loginInfo, callback)
    }
}
