package download

import android.annotation.SuppressLint
import android.content.Context
import callback.Callback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import java.io.File

/**
 * Downloads a remote file into the app's cache directory.
 */
object FileDownloader {
    /**
     * callback.onCall gets the local path on the main thread, or "" when the download fails. The
     * file keeps the last segment of the url's path as its name.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun download(context: Context, url: String, callback: Callback<String>) {
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() }
        val path = File(File(context.cacheDir, "download"), name).path
        RxHttp.get(url)
            .asDownload(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onCall(it) }, { callback.onCall("") })
    }
}
