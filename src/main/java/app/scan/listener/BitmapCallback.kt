/*
 * Reports a bitmap or an error message; both handlers default to doing nothing, so subclasses
 * override only what they need.
 */
package app.scan.listener

import android.graphics.Bitmap

abstract class BitmapCallback {
    open fun onSuccess(bitmap: Bitmap) {}
    open fun onError(errorMsg: String) {}
}
