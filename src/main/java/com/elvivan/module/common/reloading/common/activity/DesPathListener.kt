/*
 * Compresses an image path from the picture selector, using JPEG when the picture-security
 * preference is on. The compressed file is then either sent for the presenter's face-image
 * security check or added straight to the adapter as a user face.
 */
package com.elvivan.module.common.reloading.common.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.hjq.toast.Toaster
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.ImageCompressor
import com.elvivan.module.common.util.PictureSelectorUtil
import java.io.File

class DesPathListener(private val activity: ReloadingPreviewActivity) :
    PictureSelectorUtil.OnResultCallback {
    override fun onResult(desPath: String) {
        val compressPath = if (AppPrefs.isPictureSecurity) {
            ImageCompressor.compressWithFormat(activity,
                desPath, Bitmap.CompressFormat.JPEG)
        } else {
            ImageCompressor.compressDefault(
                activity,desPath)
        }
        if (FileUtils.isFileExists(compressPath)) {
            if (AppPrefs.isPictureSecurity) {
                activity.getReloadingPreviewAdapter().setCheckPictureSecurity(true) // 是否检测图片安全
                activity.getPresenter().checkFaceImageUpload(File(compressPath))
            } else {
                activity.getReloadingPreviewAdapter().addUserFace(File(compressPath))
            }
            // Returning here skips the failure toast, which is reached only when no compressed
            // file exists.
            return
        }
        Toaster.show("添加失败")
    }
}
