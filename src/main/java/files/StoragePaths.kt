package files

import com.blankj.utilcode.util.Utils

/** The app's own storage root (its external files folder, else its internal one). */
object StoragePaths {
    @JvmStatic
    fun getRootPath(): String = (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath
}
