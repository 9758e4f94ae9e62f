/*
 * Glide target that gives an image view a fixed height and a width that keeps the loaded bitmap's
 * aspect ratio, then hands the bitmap to the view.
 */
package me.charity.core.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import me.charity.core.ext.loadInto

class HeightFixedTarget(
    private val height: Int,
    private val view: AppCompatImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmapWidth = resource.width
        val bitmapHeight = resource.height
        // Integer math truncates, so height 300 with an 800x600 bitmap gives width 300*800/600 =
        // 400.
        val imageViewWidth = height * bitmapWidth / bitmapHeight

        val layoutParams = view.layoutParams
        layoutParams.height = height
        layoutParams.width = imageViewWidth

        view.loadInto(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
