package BelbeNor

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.bean.AppInfo

object ShareAppsHelper {
    @JvmStatic
    fun getShareApps(context: Context, pathType: String): List<AppInfo> {
        val packageManager = context.packageManager
        val pgInfo = ArrayList<AppInfo>()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
        }
        // Flags 0 applies no filtering beyond the intent match.
        val resInfo = packageManager.queryIntentActivities(shareIntent, 0)
        resInfo.forEach { resolveInfo ->
            val appName = resolveInfo.loadLabel(context.packageManager).toString()
            val appIcon = resolveInfo.loadIcon(context.packageManager)
            val packageName = resolveInfo.activityInfo.packageName
            val activityName = resolveInfo.activityInfo.name
            val ap = AppInfo(appName, appIcon, packageName, activityName)
            // WeChat status/timeline targets are left out; WeChat chat goes first, QQ right after it
            if (activityName != "com.tencent.mm.ui.tools.ShareToStatusUI" && activityName != "com.tencent.mm.ui.tools.ShareToTimeLineUI") {
                if (activityName == "com.tencent.mm.ui.tools.ShareImgUI") {
                    // Each later front insert pushes this entry back by one.
                    pgInfo.add(0, ap)
                } else if (activityName == "com.tencent.mobileqq.activity.JumpActivity") {
                    // QQ goes second when the first entry's appInfoName matches the WeChat chat
                    // activity, and to the front otherwise.
                    if (pgInfo.size > 0 && pgInfo[0].appInfoName == "com.tencent.mm.ui.tools.ShareImgUI") {
                        pgInfo.add(1, ap)
                    } else if (pgInfo.size > 0 && pgInfo[0].appInfoName == "com.tencent.mm.ui.tools.ShareImgUI") {
                        pgInfo.add(0, ap)
                    } else {
                        pgInfo.add(0, ap)
                    }
                } else {
                    // Every other target is appended in query order.
                    pgInfo.add(ap)
                }
            }
            // Logs each resolved target, including the excluded ones.
            LogUtils.e(
                "看看当前事情",
                appName,
                packageName,
                resolveInfo.activityInfo.name
            )
        }
        return pgInfo
    }
}
