/*
 * Presenter that downloads an image URL into the app picture directory. downloadImage shows the
 * loading view, then downloadNormal builds a timestamped file name that keeps the URL's extension
 * or falls back to .jpg. It runs an RxHttp download tied to the view's lifecycle on the main
 * thread.
 */
package com.elvivan.scan.toolbox.presenter

import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.lifeOnMain
import contract.FaceDetectContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class DownloadImagePresenter @Inject constructor() :
    BasePresenter<FaceDetectContract.View>(),
    FaceDetectContract.Presenter {
    override fun downloadImage(url: String) {
        getView().showLoading("请稍后")
        downloadNormal(url)
    }

    private fun downloadNormal(url: String) {
        var fileExtensionLast = AppStorageDirs.getFileExtension(url)
        val baseName = fileExtensionLast.isNullOrEmpty().takeIf { it }?.let { ".jpg" }
            ?: fileExtensionLast
        val fileName = "qy${System.currentTimeMillis()}$baseName"
        var fileGallery = "${AppStorageDirs.getPictureDir()}${fileName}"
        // Both outcomes hide loading first; success passes the saved result and file name, failure
        // passes two nulls.
        RxHttp.get(url).asDownload(fileGallery).lifeOnMain(getView().getLifecycleOwner())
            .subscribe({
                getView().hideLoading()
                getView().onImageDownloaded(it, fileName)
            }) {
                getView().hideLoading()
                getView().onImageDownloaded(null, null)
            }
    }
}
