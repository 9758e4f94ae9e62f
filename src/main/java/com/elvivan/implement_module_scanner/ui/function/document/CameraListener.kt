package com.elvivan.implement_module_scanner.ui.function.document

import android.graphics.BitmapFactory
import app.realm.ToastHelper
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity

/**
 * The single-mode camera's answer to its camera: the controls come up once the camera is ready
 * (or known to be missing, as album import still works); each shot is added to the batch, and a
 * card shot goes on at once.
 */
class CameraListener(private val activity: SimpleCameraExActivity) : listener.CameraListener {
    override fun onReady() {
        activity.initView()
    }

    override fun onPictureTaken(path: String?) {
        if (path.isNullOrEmpty()) return
        activity.selectedPaths.add(path)
        activity.setPreviewBitmap(BitmapFactory.decodeFile(path))
        if (!activity.cameraHelper.batchMode || activity.functionId == CameraExActivity.FUNCTION_IDENTIFY) {
            activity.confirm()
        }
    }

    override fun onError() {
        ToastHelper.show("相机不可用，可从相册导入")
        activity.initView()
    }
}
