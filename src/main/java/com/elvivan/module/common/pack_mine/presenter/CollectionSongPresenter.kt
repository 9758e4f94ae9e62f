package com.elvivan.module.common.pack_mine.presenter

import base.BasePresenter
import com.blankj.utilcode.util.FileUtils
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import me.charity.core.net.getErrorMsg
import mvp.BaseView
import rxhttp.wrapper.param.RxHttp

/**
 * Fetches a bought video again when its local copy is gone: downloads the video to the given
 * path (the call-show ringtone video or the wallpaper video) and reports progress and the result.
 */
class CollectionSongPresenter @Inject constructor() : BasePresenter<CollectionSongPresenter.View>() {

    interface View : BaseView {
        fun onDownloadProgress(progress: Int)

        /** The video is saved at [path]. */
        fun onVideoReady(path: String)
    }

    fun downloadVideo(videoUrl: String?, savePath: String) {
        if (videoUrl.isNullOrEmpty()) {
            view.showError("视频地址异常，请稍后再试")
            return
        }
        // A half-written file from an earlier try is removed first.
        if (FileUtils.isFileExists(savePath)) {
            FileUtils.delete(savePath)
        }
        view.showLoading("下载中")
        RxHttp.get(videoUrl)
            .asDownload(savePath, AndroidSchedulers.mainThread()) { progress ->
                view.onDownloadProgress(progress.progress)
            }
            .life(view.lifecycleOwner)
            .subscribe({ path ->
                view.hideLoading()
                view.onVideoReady(path)
            }, {
                view.hideLoading()
                FileUtils.delete(savePath)
                view.showError(it.getErrorMsg())
            })
    }
}
