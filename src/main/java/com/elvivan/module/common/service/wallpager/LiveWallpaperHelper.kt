/*
 * Opens the system live-wallpaper picker with FaceWallPagerService preselected and waits for the
 * result through StartActivityLauncher. On RESULT_OK the preview video path becomes the applied
 * path and the optional block runs. Any other result changes neither the preferences nor calls the
 * block.
 */
package com.elvivan.module.common.service.wallpager

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.elvivan.module.common.util.AppPrefs

/**
 * 壁纸服务工具类
 */
object LiveWallpaperHelper {

    private fun onChooserResult(block: (() -> Unit)?, resultCode: Int, data: Intent?) {
        // Only a confirmed choice copies the preview path to the applied path, which the engine
        // reads when it becomes visible.
        if (Activity.RESULT_OK == resultCode) {
            AppPrefs.usingWallPagerVideoDesPath = AppPrefs.previewWallPagerVideoDesPath
            block?.invoke()
        }
    }

    /**
     * 启动选择视频壁纸组件
     */
    fun launchLiveWallpaperChooser(
        startActivityLauncher: StartActivityLauncher,
        block: (() -> Unit)?=null,
    ) {
        // Only the package name is read from this context to build the ComponentName, so the
        // application context is enough.
        val context = startActivityLauncher.context.applicationContext

        val intent =
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context, FaceWallPagerService::class.java)
        )

        startActivityLauncher.launch(intent) { resultCode, data ->
            onChooserResult(block, resultCode, data)
        }
    }
}
