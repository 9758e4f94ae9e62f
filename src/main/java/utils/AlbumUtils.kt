package utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Copies a downloaded video into the system album. */
object AlbumUtils {
    @JvmStatic
    fun saveVideoToAlbum(context: Context, path: String?): Boolean {
        val file = File(path ?: return false)
        if (!file.isFile || file.length() == 0L) return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    return context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) }; true } ?: false
                }
            }
            // Before Android 10, or when the media store takes no entry: copy into DCIM and have it scanned.
            val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), file.name)
            album.parentFile?.mkdirs()
            file.copyTo(album, true)
            MediaScannerConnection.scanFile(context, arrayOf(album.absolutePath), null, null)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Saves the pictures into the system album, then runs done on the main thread if all were saved. */
    @JvmStatic
    fun saveToAlbum(context: Context, config: album.SaveConfig, paths: List<String>, done: () -> Unit) {
        val saved = paths.map { com.elvivan.module.common.util.AlbumUtils.saveToAlbum(context, it) }.all { it }
        if (saved) android.os.Handler(android.os.Looper.getMainLooper()).post { done() }
    }
}
