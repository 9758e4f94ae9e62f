/*
 * Wraps Glide loads as extension functions on AppCompatImageView. Each builds one chain:
 * Glide.with on the view, then load of the model, optional placeholder, error drawable, bitmap
 * transformations or fixed size, then into the same view, returning its target. Binding with the
 * view ties each request to its host's lifecycle.
 */
package app.ui

import com.bumptech.glide.load.Transformation

import com.bumptech.glide.Glide

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.ViewTarget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * The same resId serves as both placeholder and error drawable, so that image stays in view while
 * loading and also when the model is null or the load fails.
 */
fun AppCompatImageView.loadWithOptions(model: Any?,resId: Int): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(model)
        .placeholder(resId)
        .error(resId)
        .into(this)
}

fun AppCompatImageView.loadWithTransforms(model: Any?,resId: Int,vararg transformations: Transformation<Bitmap>): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(model)
        .placeholder(resId)
        .error(resId)
        .transform(*transformations)
        .into(this)
}

fun AppCompatImageView.loadWithTransformations(model: Any?,vararg transformations: Transformation<Bitmap>): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(model)
        .transform(*transformations)
        .into(this)
}

/**
 * onCleared runs only from onLoadCleared, after the placeholder is set, not when a load
 * completes.
 */
fun AppCompatImageView.loadWithCallback(model: Any?,onCleared:(()->Unit)? = null):ImageViewTarget<Drawable> {
    return Glide.with(this)
        .load(model)
        .into(object : ImageViewTarget<Drawable>(this) {
            // Receives the decoded drawable when a load succeeds, and may receive null, which
            // blanks the view.
            override fun setResource(resource: Drawable?) {
                this@loadWithCallback.setImageDrawable(resource)
            }

            // The view must let go of the old drawable here, because Glide may reuse or recycle
            // its bitmap once the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
                this@loadWithCallback.setImageDrawable(placeholder)
                onCleared?.invoke()
            }
        })
}

/**
 * override decodes at this pixel size instead of the view's measured bounds, so it works before
 * the view is laid out.
 */
fun AppCompatImageView.loadWithSize(model: Any?,width: Int,height: Int): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(model)
        .override(width, height)
        .into(this)
}

fun AppCompatImageView.loadImage(model: Any?): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(model)
        .into(this)
}
