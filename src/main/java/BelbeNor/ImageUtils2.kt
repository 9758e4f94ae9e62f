/*
 * Helpers for face scanning: reading one point from a flat landmark list, and loading a remote
 * image into a Bitmap that is handed to a callback.
 */
package BelbeNor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elvivan.implement_module_scanner.bean.FacePoint
import app.scan.listener.BitmapCallback
import com.bumptech.glide.Glide
import mvp.BaseView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils2 {
    @JvmStatic
    fun getFacePoint(index: Int, landmarks: List<Float>): FacePoint {
        // Landmarks are stored as x,y pairs in one flat list, so index 3 reads positions 6 and 7;
        // an index past the end throws.
        return FacePoint(
            landmarks[index * 2],
            landmarks[index * 2 + 1]
        )
    }

    @JvmStatic
    fun loadBitmap(
        imageUrl: String,
        view: BaseView,
        listener: BitmapCallback
    ) {
        // Glide loads asynchronously; the callback is invoked later, not before this method
        // returns.
        Glide.with(view.context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Success delivers the decoded bitmap directly to the caller.
                    listener.onSuccess(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // nothing to release
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Failure reports a fixed message string instead of the underlying error.
                    listener.onError("图片下载失败")
                }

            })
    }


}
