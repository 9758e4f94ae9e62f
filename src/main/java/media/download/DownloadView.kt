/*
 * View callbacks for downloads: loading, error, progress, and the saved path with code 1 for video
 * or 2 for image.
 */
package media.download

import java.io.IOException
import mvp.BaseView3

interface DownloadView : BaseView3 {
    fun showLoading2()
    fun showError()
    fun onProgress(progress: Int)
    @Throws(IOException::class)
    fun onFileSaved(path: String, type: Int)
    companion object {
        const val SAVE_TYPE_VIDEO = 1
        const val SAVE_TYPE_IMAGE = 2
    }
}
