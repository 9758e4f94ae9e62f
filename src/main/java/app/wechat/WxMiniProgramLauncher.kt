/*
 * Launches a WeChat mini program by first initializing the shared WxApiManager with the applet's
 * appId, silently returning when WeChat isn't installed, then sending a release-build launch
 * request carrying the applet's userName and path; launch only forwards to launchApplet.
 */
package app.wechat

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import me.charity.wx.util.WxApiManager
import thirdparty.AppletLauncher

object WxMiniProgramLauncher : AppletLauncher<MiniProgramInfo> {

    fun launch(activity: Activity, appletInfo: MiniProgramInfo) = launchApplet(activity, appletInfo)

    override fun launchApplet(activity: Activity, appletInfo: MiniProgramInfo) {
        val manager = WxApiManager
        // A null appId throws NullPointerException here, before any install check.
        manager.initialize(activity.application, appletInfo.appId!!)
        val usable = manager.api().isWXAppInstalled
        if (!usable) {
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = appletInfo.userName
        req.path = appletInfo.path
        // 0 = release build of the mini program
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        manager.api().sendReq(req)
    }
}
