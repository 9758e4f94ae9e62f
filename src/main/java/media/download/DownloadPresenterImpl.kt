/*
 * Downloads an image or video with RxHttp and reports back to the view. Each call checks the URL,
 * shows loading, picks a target path and clears it, then streams the file. Progress arrives on the
 * main thread, followed by the saved path or an error, and the subscription is bound to the view's
 * lifecycle owner.
 */
package media.download

import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mvp.BasePresenter
import ZenveRex.MediaPaths
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
/**
 * 下载Presenter实现
 */
open class DownloadPresenterImpl<V : DownloadView> : BasePresenter<V>(), DownloadPresenter<V> {

    override fun startDwonloadImage(imageUrl: String?, downPublic: Boolean, savePath: String?) {
        // A null or empty URL reports an error at once, before loading is shown, and nothing is
        // downloaded.
        if (imageUrl.isNullOrEmpty()) {
            mvpView.showError()
            return
        }
        mvpView.showLoading2()

        // 1. 生成文件名和路径
        val tailWithDot = MediaPaths.getFileExtensionWithDot(imageUrl).takeUnless { it.isNullOrEmpty() } ?: ".jpg"
        val nowTime = System.currentTimeMillis()
        val fileName = "qy$nowTime$tailWithDot"

        // An explicit savePath is used as is. Otherwise the directory string is joined straight to
        // the name, so it must already end with a separator.
        val finalPath = if (!savePath.isNullOrEmpty()) {
            savePath
        } else {
            val dir = if (downPublic) MediaPaths.getPublicDownloadDir() else MediaPaths.getDownloadVideoDir()
            dir + fileName
        }

        // 2. 清理已存在的文件
        if (FileUtils.isFileExists(finalPath)) {
            FileUtils.delete(finalPath)
        }


        // 3. 下载
        RxHttp.get(imageUrl)
            .asDownload(finalPath, AndroidSchedulers.mainThread(),
                { mvpView.onProgress(it.progress) })
            .life(mvpView.bindLifecycleOwner())
            .subscribe(
                Consumer{
                    mvpView.onFileSaved(it,DownloadView.SAVE_TYPE_IMAGE)
                },
                Consumer{
                    mvpView.showError()
                }
            )
    }

    override fun startDownloadVideo(videoUrl: String?, savePath: String?, downPublic: Boolean, rangeStart: Long, rangeEnd: Long, saveType: Int) {
        if (videoUrl.isNullOrEmpty()) {
            mvpView.showError()
            return
        }
        mvpView.showLoading2()
        // 1. 生成文件名和路径
        val nowTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))
        val fileName = "face_export_$nowTime.mp4"
        // A given savePath wins. Codes 2 and 3 build the path from the range, passing rangeEnd
        // before rangeStart. Code 4 uses the public directory whatever downPublic says, and any
        // other code follows downPublic.
        val path = when {
            !savePath.isNullOrEmpty() -> savePath
            saveType == DownloadPresenter.SAVE_TYPE_IMAGE -> MediaPaths.ringtoneVideoPath(rangeEnd, rangeStart)
            saveType == DownloadPresenter.SAVE_TYPE_ALBUM -> MediaPaths.videoFilePath(rangeEnd, rangeStart)
            saveType == DownloadPresenter.SAVE_TYPE_LIVE -> MediaPaths.getPublicDownloadDir() + fileName
            else -> {
                val dir = if (downPublic) MediaPaths.getPublicDownloadDir() else MediaPaths.getDownloadVideoDir()
                dir + fileName
            }
        }

        if (FileUtils.isFileExists(path)) { FileUtils.delete(path) }

        // 2. 下载
        RxHttp.get(videoUrl)
            .asDownload(path, AndroidSchedulers.mainThread(),
                { mvpView.onProgress(it.progress) })
            .life(mvpView.bindLifecycleOwner())
            .subscribe(
                Consumer{
                    // Every video save reports code 1, whatever saveType chose the path.
                    mvpView.onFileSaved(it,DownloadView.SAVE_TYPE_VIDEO)
                },
                Consumer{
                    mvpView.showError()
                }
            )
    }
}
