package com.elvivan.scan.toolbox.presenter

import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.f_2
import contract.FaceDetectContract
import i7.a_2
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class DownloadImagePresenter @a_2 constructor() :
    BasePresenter<FaceDetectContract.View>(),
    FaceDetectContract.Presenter {
    override fun downloadImage(url: String) {
        getView().showLoading("请稍后")
        downloadNormal(url)
    }

    private fun downloadNormal(url: String) {
        var fileExtensionLast = AppStorageDirs.getFileExtension(url)
        // Falls back to ".jpg" when the URL yields no extension, giving names like
        // "qy<millis>.jpg".
        val baseName = fileExtensionLast.isNullOrEmpty().takeIf { it }?.let { ".jpg" }
            ?: fileExtensionLast
        val fileName = "qy${System.currentTimeMillis()}$baseName"
        var fileGallery = "${AppStorageDirs.getPictureDir()}${fileName}"
        f_2.V(RxHttp.get(url).asDownload(fileGallery), getView().getLifecycleOwner())
            .e({
                // Loading is hidden on both paths. A failure reports a null file and a null name.
                getView().hideLoading()
                getView().onImageDownloaded(it, fileName)
            }) {
                getView().hideLoading()
                getView().onImageDownloaded(null, null)
            }
    }
}
