/*
 * Takes the first item chosen in the picture selector, resolves a content URI to a file path and
 * compresses the image. It then either submits the file for a face-image security check or adds it
 * directly to the adapter as a user face. Every path that does not produce a compressed file falls
 * through to the failure toast, and cancelling does nothing.
 */
package com.elvivan.module.common.reloading.common.activity

import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.toast.Toaster
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.ImageCompressor
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class PictureResultListener(private val activity: ReloadingPreviewActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            var localPath = result[0].availablePath
            // A null conversion result makes localPath null, which the existence check treats as a
            // missing file.
            if (PictureMimeType.isContent(localPath)) {
                localPath = UriUtils.uri2File(Uri.parse(localPath))?.absolutePath
            }
            if (FileUtils.isFileExists(localPath)) {
                val desPath = if (AppPrefs.isPictureSecurity) {
                    ImageCompressor.compressWithFormat(activity,
                        localPath, Bitmap.CompressFormat.JPEG);
                } else {
                    ImageCompressor.compressDefault(
                        activity,localPath
                    )
                }
                if (FileUtils.isFileExists(desPath)) {
                    if (AppPrefs.isPictureSecurity) {
                        activity.getReloadingPreviewAdapter().setCheckPictureSecurity(true) // 是否检测图片安全
                        activity.getPresenter().checkFaceImageUpload(File(desPath))
                    } else {
                        activity.getReloadingPreviewAdapter().addUserFace(File(desPath))
                    }
                    // This early return is the only way to avoid the failure toast below.
                    return
                }
            }
        }
        Toaster.show("添加失败")
    }

    override fun onCancel() {

    }
}
