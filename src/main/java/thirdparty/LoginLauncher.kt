/*
 * Generic contract for starting a login from an activity with LoginInfo-typed data and a
 * LoginCallback.
 */
package thirdparty

import android.app.Activity
import callback.LoginCallback

interface LoginLauncher<T : LoginInfo> {
    fun login(activity: Activity, loginInfo: T, loginCallback: LoginCallback)
}
