package com.elvivan.implement_module_scanner.ui.function.document

import com.elvivan.implement_module_scanner.bean.AllFunctionBean
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.dialog.AllFunctionXpopup

/** A function picked in the "all functions" sheet opens the full camera on it in place of this one. */
class AllFunctionListener(private val activity: SimpleCameraExActivity) : AllFunctionXpopup.OnItemSelectListener {
    override fun onNormalSelected(item: AllFunctionBean) = open(item.id)

    override fun onCardOcrSelected(item: AllFunctionBean) = open(CameraExActivity.TYPE_IDENTIFY)

    override fun onHomeWorkSelected(item: AllFunctionBean) = open(CameraExActivity.TYPE_HOMEWORK)

    private fun open(functionId: Int) {
        CameraExActivity.start(activity, functionId, 0, 0)
        activity.finish()
    }
}
