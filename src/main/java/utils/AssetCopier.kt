package utils

import com.blankj.utilcode.util.Utils

/** Resource ids looked up by name (the VIP centre's header pictures); 0 when the app has none of that name. */
object AssetCopier {
    fun getResIdByName(name: String): Int {
        val app = Utils.getApp()
        val id = app.resources.getIdentifier(name, "mipmap", app.packageName)
        return if (id != 0) id else app.resources.getIdentifier(name, "drawable", app.packageName)
    }
}
