/*
 * Glide target that fixes an image view's width and sets its height from the loaded bitmap's
 * aspect ratio before handing the bitmap to the view.
 */
package me.charity.core.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import me.charity.core.ext.loadInto

class WidthFixedTarget(private val width: Int, private val view: AppCompatImageView) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmapWidth = resource.width
        val bitmapHeight = resource.height
        // Integer math truncates, so width 400 with an 800x600 bitmap gives height 400*600/800 =
        // 300.
        val imageViewHeight = width * bitmapHeight / bitmapWidth
        val layoutParams = view.layoutParams
        layoutParams.height = imageViewHeight
        layoutParams.width = width
        view.loadInto(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
