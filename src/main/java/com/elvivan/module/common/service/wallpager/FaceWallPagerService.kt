package com.elvivan.module.common.service.wallpager

import android.service.wallpaper.WallpaperService

/**
 * The live wallpaper service the system chooser opens from LiveWallpaperHelper: plays the
 * applied face video through ExoPlayerWallPager's video engine.
 */
class FaceWallPagerService : ExoPlayerWallPager() {
    override fun onCreateEngine(): WallpaperService.Engine = VideoEngine()
}
