/*
 * Gives PictureSelector Glide-backed image loading through one shared instance. Each load first
 * checks that the Activity behind the context is still alive and returns without loading if it is
 * not. Album covers, grid cells and full images differ only in size, crop and placeholder options.
 * Request pausing and resuming are handed to Glide for the given context.
 */
package BelbeNor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 功能：图片加载引擎 (针对 PictureSelector 的 Glide 引擎实现)
 * 全局单例引擎，通过 [instanceOrCreate] 获取
 */
class GlideImageEngine : ImageEngine {
    companion object {
        @Volatile
        private var sInstance: GlideImageEngine? = null

        val instanceOrCreate: GlideImageEngine?
            get() {
                if (sInstance == null) {
                    // Double-checked locking: the volatile field and the second null check inside
                    // the lock mean only one instance is created even when threads race, and once
                    // it is set the getter never returns null.
                    synchronized(GlideImageEngine::class.java) {
                        if (sInstance == null) {
                            sInstance = GlideImageEngine()
                        }
                    }
                }
                return sInstance
            }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(com.elvivan.implement_module_scanner.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(com.elvivan.implement_module_scanner.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    fun isActivityDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Only an Activity, or a ContextWrapper whose direct base is an Activity, is checked; every
     * other context, including null, counts as alive.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context is Activity) {
            return !isActivityDestroyed(context)
        }
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                return !isActivityDestroyed(baseContext)
            }
        }
        return true // 如果是Application Context，则始终视为有效
    }

    override fun pauseRequests(context: Context?) {
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()

    }

    override fun loadImage(
        context: Context?, view: ImageView?, url: String?, width: Int, height: Int
    ) {
        if (!isContextAlive(context)) return
        Glide.with(context!!)
            .load(url)
            .override(width, height)
            .into(view!!)
    }
}
