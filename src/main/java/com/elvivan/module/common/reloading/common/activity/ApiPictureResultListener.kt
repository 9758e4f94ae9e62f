/*
 * Handles the selector's result list, using only the first item. A content URI is resolved to a
 * file path, and the file is compressed, as JPEG when the picture-security preference is on. The
 * result then goes either to the presenter's face-image security check or, by api_type, to a
 * special-face submit (3) or a painting-material upload (4). A null or empty list, an unresolvable
 * path or a failed compression ends in the failure toast.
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

class ApiPictureResultListener(private val activity: ReloadingPreviewActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        var hasResult = false
        if(!result.isNullOrEmpty()){
            var localPath = result[0].availablePath
            // Content URIs are converted to a real file path. If the conversion gives null,
            // localPath becomes null, the existence check below fails and the toast follows.
            if (PictureMimeType.isContent(localPath)) {
                localPath = UriUtils.uri2File(Uri.parse(localPath))?.absolutePath
            }
            if (FileUtils.isFileExists(localPath)) {
                val compressPath = if (AppPrefs.isPictureSecurity) {
                    ImageCompressor.compressWithFormat(activity,localPath, Bitmap.CompressFormat.JPEG)
                } else {
                    ImageCompressor.compressDefault(activity,localPath)
                }
                if (FileUtils.isFileExists(compressPath)) {
                    // This is set before the api_type branch, so api_type values other than 3 and
                    // 4 finish silently without a toast.
                    hasResult = true
                    if (AppPrefs.isPictureSecurity) {
                        activity.getReloadingPreviewAdapter().setCheckPictureSecurity(true) // 是否检测图片安全
                        activity.getPresenter().checkFaceImageUpload(File(compressPath))
                    } else {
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
            }
        }
        if(!hasResult) Toaster.show("图片获取失败，请稍后再试")
    }

    /**
     * Cancelling the selector shows no toast and changes no state.
     */
    override fun onCancel() {

    }
}
