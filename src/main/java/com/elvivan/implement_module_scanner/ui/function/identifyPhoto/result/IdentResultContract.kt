package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result

import android.content.Context
import android.graphics.Bitmap
import mvp.BaseView3
import java.io.File

/** ID-photo result: the presenter cuts the person out and composes it; the screen shows it. */
interface IdentResultContract {
    interface View : BaseView3 {
        /** The screen's context, for resources. */
        val myContext: Context get() = context

        fun onMessage(iccCode: String?, backPressEnabled: Int)

        fun showResult(bitmap: Bitmap)

        /** The job stopped; the message is shown when showToast is set. */
        fun onError(msg: String, showToast: Boolean)

        /** The composed photo. */
        fun showPreview(bitmap: Bitmap) = showResult(bitmap)

        fun showMessage(msg: String, showToast: Boolean) = onError(msg, showToast)
    }

    interface Presenter {
        /** Uploads the photo and starts cut-out and face detection. */
        fun onPhotoCaptured(file: File?, type: Int, viewWidth: Int, viewHeight: Int)
    }
}
