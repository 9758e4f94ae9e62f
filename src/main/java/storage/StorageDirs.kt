package storage

import com.blankj.utilcode.util.Utils

/** The app's cache folder. */
object StorageDirs {
    @JvmStatic
    fun getCacheRoot(): String = Utils.getApp().cacheDir.absolutePath
}
