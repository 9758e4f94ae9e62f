/*
 * Starts an image request for an AppCompatImageView through ImageLoader.with(view), chains Glide
 * request options onto it, and ends by delivering the result into the same view. Every variant
 * except the two-argument loadWithTransform sets the WebP frame cache strategy to ALL, so animated
 * WebP frames are cached. The variants differ only in the options they add: a completion callback,
 * a shared placeholder, a fixed decode size or bitmap transformations.
 */
package me.charity.core.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.target.ImageViewTarget
import me.charity.core.ImageLoader

/**
 * Uses an anonymous ImageViewTarget instead of into(view) so that a callback can run right after
 * the drawable has been applied to the view.
 */
fun AppCompatImageView.loadIntoTarget(
    path: Any?,
    block: (() -> Unit)? = null,
) = ImageLoader.with(this).load(path)
    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
    .into(object : ImageViewTarget<Drawable>(this) {
        override fun setResource(drawable: Drawable?) {
            setImageDrawable(drawable)
            // Runs on every setResource call, including those where drawable is null.
            block?.invoke()
        }
    })

/**
 * 加载图片到当前ImageView
 */
fun AppCompatImageView.loadInto(path: Any?) = ImageLoader.with(this)
    .load(path)
    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
    .into(this)

/**
 * 加载图片到当前ImageView，使用占位图
 */
fun AppCompatImageView.loadWithPlaceholder(
    path: Any?,
    placeholder: Int,
) = ImageLoader.with(this)
    .load(path)
    .placeholder(placeholder)
    .error(placeholder)
    .fallback(placeholder)
    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
    .into(this)

/**
 * override fixes the requested decode size in pixels, whatever the view's measured size is; use
 * the dp extensions to convert from density-independent sizes.
 */
fun AppCompatImageView.loadWithSize(
    path: Any?,
    targetWidth: Int,
    targetHeight: Int,
) = ImageLoader.with(this)
    .load(path)
    .override(targetWidth, targetHeight)
    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
    .into(this)

/**
 * The same resource serves as the loading placeholder, the error image and the fallback for a null
 * path; transformations are applied in the order they are passed.
 */
fun AppCompatImageView.loadWithTransform(
    path: Any?,
    placeholder: Int,
    vararg transformer: Transformation<Bitmap>,
) = ImageLoader.with(this)
    .load(path)
    .placeholder(placeholder)
    .error(placeholder)
    .fallback(placeholder)
    .transform(*transformer)
    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
    .into(this)

/**
 * This overload sets neither placeholders nor the WebP frame cache strategy.
 */
fun AppCompatImageView.loadWithTransform(
    path: Any?,
    vararg transformer: Transformation<Bitmap>,
) = ImageLoader.with(this)
    .load(path)
    .transform(*transformer)
    .into(this)
