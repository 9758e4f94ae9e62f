/*
 * Declares the contract for starting image and video downloads, with integer save-type codes that
 * the video call uses to pick its target path.
 */
package media.download

import mvp.BaseView2

interface DownloadPresenter<V : DownloadView> : BaseView2<V> {
    fun startDwonloadImage(imageUrl: String?, downPublic: Boolean, savePath: String? = null)
    fun startDownloadVideo(videoUrl: String?, savePath: String?, downPublic: Boolean, rangeStart: Long, rangeEnd: Long = 0, saveType:Int = 0)
    companion object {
        const val SAVE_TYPE_VIDEO = 1
        const val SAVE_TYPE_IMAGE = 2
        const val SAVE_TYPE_ALBUM = 3
        const val SAVE_TYPE_LIVE = 4
        const val SAVE_TYPE_RAW = 5
    }
}
