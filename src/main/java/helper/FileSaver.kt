package helper

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

/** Puts a downloaded picture into the phone's album. */
object FileSaver {
    /** True when the picture at [path] was saved to the album. */
    fun saveFile(context: Context, path: String): Boolean {
        val bitmap = ImageUtils.getBitmap(path) ?: return false
        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null
    }
}
