/*
 * Generic contract for opening an applet from an activity, with the info type bounded by BaseInfo.
 */
package thirdparty

import android.app.Activity

interface AppletLauncher<T : BaseInfo> {
    fun launchApplet(activity: Activity, appletInfo: T)
}
