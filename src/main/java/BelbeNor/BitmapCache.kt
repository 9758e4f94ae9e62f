/*
 * Keeps at most one bitmap behind a weak reference; once the garbage collector reclaims it,
 * getCachedBitmap returns null, so callers must reload.
 */
package BelbeNor

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * Bitmap缓存管理
 * 使用弱引用避免内存泄漏
 */
object BitmapCache {
    @JvmField
    var cachedBitmap: WeakReference<Bitmap>? = null

    @JvmStatic
    fun getCachedBitmap(): Bitmap? {
        return cachedBitmap?.get()
    }

    @JvmStatic
    fun setCachedBitmap(bitmap: Bitmap?) {
        cachedBitmap = if (bitmap != null) WeakReference(bitmap) else null
    }

    @JvmStatic
    fun clearCachedBitmap() {
        cachedBitmap?.clear()
        cachedBitmap = null
    }
}
