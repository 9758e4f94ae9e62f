package BelbeNor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Writes, copies and turns the pictures of the scan screens (crop, filters, card scan, counting).
 */
object BitmapFileSaver {

    /** Saves [bitmap] as JPEG at [path]; returns the path, or "" when nothing was written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String?): String {
        if (bitmap == null || path.isNullOrEmpty()) return ""
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    @JvmStatic
    fun save(bitmap: Bitmap?, path: String?): String = saveBitmap(bitmap, path)

    /** Copies the file at [sourcePath] to [targetPath]; false when the source is missing. */
    @JvmStatic
    fun copyFile(targetPath: String, sourcePath: String?): Boolean {
        val source = File(sourcePath ?: return false)
        if (!source.isFile) return false
        File(targetPath).parentFile?.mkdirs()
        source.copyTo(File(targetPath), overwrite = true)
        return true
    }

    /** A path in the app's cache for a working copy of [path]. */
    @JvmStatic
    fun getTempPath(context: Context, path: String): String {
        val dir = File(context.cacheDir, "scan_temp").apply { mkdirs() }
        return File(dir, "${System.currentTimeMillis()}_${File(path).name}").absolutePath
    }

    /** Decodes [path] turned upright as its EXIF orientation says. */
    @JvmStatic
    fun getRealBitmap(context: Context, path: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return if (degrees == 0) bitmap else rotateBitmap(bitmap, degrees)
    }

    /** [bitmap] turned by [degrees] clockwise. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
