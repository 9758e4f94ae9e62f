/*
 * Shows a bottom sheet with two actions, import image and all functions, and a close view. Each
 * action dismisses the sheet and then calls the registered listener. Without a listener, taps only
 * close the sheet.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.dialog

import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupCameraMoreSetBinding
import com.lxj.xpopup.core.BottomPopupView

/** The single-mode camera's "more" menu. */
class CameraMoreSetXpopup(context: Context) : BottomPopupView(context) {

    interface OnMoreSetListener {
        fun onImportImage()
        fun onAllFunction()
    }

    /**
     * Null until setListener is called, so set it before the sheet is shown to receive taps.
     */
    private var listener: OnMoreSetListener? = null

    fun setListener(listener: OnMoreSetListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_camera_more_set

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the inflated getImplLayoutId layout, ready once super.onCreate has run.
        val binding = XpopupCameraMoreSetBinding.bind(popupImplView)
        binding.tvImportImage.setOnClickListener {
            // The sheet starts closing before the listener's action runs.
            dismiss()
            listener?.onImportImage()
        }
        binding.tvAllFunction.setOnClickListener {
            dismiss()
            listener?.onAllFunction()
        }
        binding.closeView.setOnClickListener { dismiss() }
    }
}
