/*
 * Callback that receives a loaded Bitmap; failure handling is optional.
 */
package app.imageselect

import android.graphics.Bitmap

/**
 * 图片加载监听
 */
fun interface BitmapLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap)
    fun onLoadFailed() {}
}
