package bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import BelbeNor.ImageUtils

/** Reads a picture file into a bitmap and writes a bitmap to a file. */
object BitmapUtils {
    @JvmStatic
    fun loadBitmap(context: Context, path: String?): Bitmap? = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String): String = ImageUtils.saveBitmap(bitmap, path)
}
