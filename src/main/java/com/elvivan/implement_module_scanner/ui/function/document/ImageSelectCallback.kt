package com.elvivan.implement_module_scanner.ui.function.document

import android.graphics.BitmapFactory
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import util.PictureSelectorUtil

/** Album import of the single-mode camera: the picked images join the batch (a card goes on at once). */
class ImageSelectCallback(private val activity: SimpleCameraExActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val paths = result.mapNotNull { PictureSelectorUtil.getRealPath(it) }
        if (paths.isEmpty()) return
        activity.selectedPaths.addAll(paths)
        activity.setPreviewBitmap(BitmapFactory.decodeFile(paths.last()))
        if (activity.functionId == CameraExActivity.FUNCTION_IDENTIFY) activity.confirm()
    }

    override fun onCancel() {
    }
}
