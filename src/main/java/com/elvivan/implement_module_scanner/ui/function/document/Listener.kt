package com.elvivan.implement_module_scanner.ui.function.document

import config.FunctionConfig
import com.elvivan.implement_module_scanner.ui.function.camera.dialog.CameraMoreSetXpopup

/** The "more" menu of the single-mode camera: album import and the list of all functions. */
class Listener(private val activity: SimpleCameraExActivity) : CameraMoreSetXpopup.OnMoreSetListener {
    override fun onImportImage() {
        val left = FunctionConfig.max(activity.functionId, true, true, true, true, null) - activity.selectedPaths.size
        if (left > 0) activity.selectImage(left)
    }

    override fun onAllFunction() {
        activity.mBinding.allFunction.performClick()
    }
}
