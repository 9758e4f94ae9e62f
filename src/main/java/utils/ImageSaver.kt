package utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.elvivan.module.common.util.AlbumUtils as PictureAlbum
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** Downloads pictures through an image loader and saves each into the system album, off the main thread. */
object ImageSaver {
    interface Callback {
        fun onSuccess()

        /** [code] is the number of pictures that could not be saved. */
        fun onError(code: Int)
    }

    @JvmStatic
    fun saveImages(context: Context, loader: XPopupImageLoader, urls: List<String>, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            var failed = 0
            for (url in urls) {
                val file = try { loader.getImageFile(context, url) } catch (e: Exception) { null }
                if (file == null || !PictureAlbum.saveToAlbum(context, file.absolutePath)) failed++
            }
            main.post { if (failed == 0) callback.onSuccess() else callback.onError(failed) }
        }.start()
    }
}
