package com.elvivan.tici.view.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util
import com.bumptech.glide.Glide

/**
 * Glide bitmap transformation base whose subclasses also get the Context: the target size falls
 * back to the source size when Glide passes SIZE_ORIGINAL.
 */
abstract class BaseBitmapTransformation : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        require(Util.isValidDimensions(outWidth, outHeight)) {
            "Cannot apply transformation on width: $outWidth or height: $outHeight"
        }
        val pool = Glide.get(context).bitmapPool
        val toTransform = resource.get()
        val targetWidth = if (outWidth == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) toTransform.width else outWidth
        val targetHeight = if (outHeight == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) toTransform.height else outHeight
        val transformed = transform(context.applicationContext, pool, toTransform, targetWidth, targetHeight)
        return if (toTransform == transformed) resource else BitmapResource.obtain(transformed, pool)!!
    }

    protected abstract fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap

    /** Carries the source's alpha flag over to the target bitmap. */
    protected fun setAlpha(source: Bitmap, target: Bitmap) {
        target.setHasAlpha(source.hasAlpha())
    }

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
