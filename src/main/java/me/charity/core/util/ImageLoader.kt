/*
 * Wraps Glide requests in one-call helpers. loadBitmap, loadBitmapSized and loadDrawable wait for
 * the result on the calling thread and return null when the load fails or is interrupted. The
 * other methods start asynchronous loads through the core ImageLoader's requestManager, either
 * straight into an image view or into the fixed-height and fixed-width targets that size the view
 * from the bitmap's aspect ratio.
 */
package me.charity.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import java.util.concurrent.ExecutionException

@Suppress("unused")
object ImageLoader {
    /**
     * Load bitmap
     */
    fun loadBitmap(context: Context, model: Any?): Bitmap? {
        try {
            // submit().get() blocks the calling thread until Glide finishes, so call this off the
            // main thread. A failed load surfaces as ExecutionException and ends in null.
            return Glide.with(context).asBitmap().load(model)
                .submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Load bitmap sized
     */
    fun loadBitmapSized(context: Context, model: Any?, width: Int, height: Int): Bitmap? {
        try {
            // override makes Glide decode at width by height pixels instead of the source size.
            return Glide.with(context).asBitmap()
                .load(model).override(width, height).submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Load drawable
     */
    fun loadDrawable(context: Context, model: Any?): Drawable? {
        try {
            return Glide.with(context).load(model).submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Load to target
     */
    fun loadIntoTarget(context: Context, model: Any?, customTarget: CustomTarget<Bitmap>) {
        me.charity.core.ImageLoader.requestManager(context).asBitmap()
            .load(model).into(customTarget)
    }

    /**
     * Load fixed height
     */
    fun loadFixedHeight(model: Any?, @Px height: Int, imageView: AppCompatImageView) {
        me.charity.core.ImageLoader.requestManager(imageView).asBitmap().load(model)
            .into(HeightFixedTarget(height, imageView))
    }

    /**
     * Load with placeholder
     */
    fun loadWithPlaceholder(
        model: Any?,
        placeholder: Int,
        @Px height: Int,
        @Px width: Int,
        imageView: AppCompatImageView
    ) {
        // The same placeholder resource is shown while loading, when the model is null and on
        // error. override receives width before height, the reverse of this method's parameter
        // order.
        me.charity.core.ImageLoader.requestManager(imageView).load(model)
            .placeholder(placeholder).fallback(placeholder)
            .error(placeholder).override(width, height).into(imageView)
    }

    /**
     * Load resized
     */
    fun loadResized(model: Any?, @Px height: Int, @Px width: Int, imageView: AppCompatImageView) {
        me.charity.core.ImageLoader.requestManager(imageView).load(model)
            .override(width, height).into(imageView)
    }

    /**
     * Load fixed width
     */
    fun loadFixedWidth(model: Any?, @Px width: Int, imageView: AppCompatImageView) {
        me.charity.core.ImageLoader.requestManager(imageView).asBitmap().load(model)
            .into(WidthFixedTarget(width, imageView))
    }

    /**
     * Load into the view with a fixed disk cache strategy
     */
    fun loadWithoutCache(model: Any?, view: AppCompatImageView) {
        // Disk caching is set to DiskCacheStrategy.NONE for this request only.
        me.charity.core.ImageLoader.requestManager(view)
            .load(model)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    /**
     * Preload image
     */
    fun preloadImage(context: Context, model: Any?, @Px width: Int, @Px height: Int) {
        // preload fetches and decodes at width by height without any view, so the result is ready
        // for a later request of that size. Disk caching is turned off, so nothing is written to
        // disk.
        me.charity.core.ImageLoader.requestManager(context).load(model)
            .diskCacheStrategy(DiskCacheStrategy.NONE).preload(width, height)
    }
}
