/*
 * Takes an image path from the picture selector and compresses it, forcing JPEG when the
 * picture-security preference is on. It then either starts the presenter's face-image security
 * check or branches on the reloading bean's api_type. Type 3 submits a special face with the
 * bean's id and data_type, and type 4 uploads painting material with the bean's id. If no
 * compressed file comes out, a failure toast is shown.
 */
package com.elvivan.module.common.reloading.common.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.hjq.toast.Toaster
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.ImageCompressor
import com.elvivan.module.common.util.PictureSelectorUtil
import java.io.File

class ApiDesPathListener(private val activity: ReloadingPreviewActivity) : PictureSelectorUtil.OnResultCallback {
    override fun onResult(desPath: String) {
        // This becomes true as soon as a compressed file exists, before the api_type branch. An
        // api_type other than 3 or 4 therefore ends with no upload and no toast.
        var hasResult = false
        val compressPath = if (AppPrefs.isPictureSecurity) {
            ImageCompressor.compressWithFormat(activity,desPath, Bitmap.CompressFormat.JPEG)
        } else {
            ImageCompressor.compressDefault(activity,desPath)
        }
        if (FileUtils.isFileExists(compressPath)) {
            hasResult = true
            if (AppPrefs.isPictureSecurity) {
                activity.getReloadingPreviewAdapter().setCheckPictureSecurity(true) // 是否检测图片安全
                activity.getPresenter().checkFaceImageUpload(File(compressPath))
            } else {
                // The file is stored on the activity first and read back for the presenter call,
                // so both hold the same File.
                if(activity.getReloadingBean()!!.api_type == 3){
                    activity.setChangeFaceFile(File(compressPath))
                    val reloadingBean = activity.getReloadingBean()!!
                    activity.getPresenter().submitSpecialFace(reloadingBean.id, reloadingBean.data_type, activity.getChangeFaceFile()!!)
                }else if(activity.getReloadingBean()!!.api_type == 4){
                    activity.setChangeFaceFile(File(compressPath))
                    val reloadingBean = activity.getReloadingBean()!!
                    activity.getPresenter().uploadPaintingMaterial(reloadingBean.id, activity.getChangeFaceFile()!!)
                }
            }
        }
        if(!hasResult) Toaster.show("图片获取失败，请稍后再试")
    }
}
