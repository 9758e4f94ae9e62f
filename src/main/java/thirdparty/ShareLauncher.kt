/*
 * Generic contract for sharing from an activity with ShareInfo-typed data and a ShareCallback.
 */
package thirdparty

import android.app.Activity
import callback.ShareCallback

interface ShareLauncher<T : ShareInfo> {
    fun share(activity: Activity, shareInfo: T, shareCallback: ShareCallback)
}
