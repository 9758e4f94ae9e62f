/*
 * Takes the outcome of a bitmap load. On success it shows the bitmap in the annotation image view.
 * On success or failure it hides the auto-crop layout.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import app.imageselect.BitmapLoadListener

import android.graphics.Bitmap

import app.ui.common.setGone

class AutoCropLoadListener(
    private val activity: PicEditSingleActivity
) : BitmapLoadListener {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        PicEditSingleActivity.getBinding(activity).adContainerAnnotation.setImageBitmap(bitmap)
        PicEditSingleActivity.getBinding(activity).autoCropLayout.setGone()
    }

    override fun onLoadFailed() {
        PicEditSingleActivity.getBinding(activity).autoCropLayout.setGone()
    }
}
