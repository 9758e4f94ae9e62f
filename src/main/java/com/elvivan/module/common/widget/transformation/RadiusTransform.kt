/*
 * A Glide bitmap transformation that clips a bitmap so that chosen corners are rounded and the
 * others stay square. transform hands off to transformBitmap, which takes a bitmap of the same
 * size from the pool and paints the source into it through a shader. drawCorners resolves the
 * radius resource and builds the per-corner radii for the corner type, then drawRoundedPath fills
 * that outline. The radius resource and corner type also feed equals, hashCode and the disk cache
 * key, so differently configured instances are cached apart.
 */
package com.elvivan.module.common.widget.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.DimenRes
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.elvivan.tici.view.transformation.BaseBitmapTransformation
import java.security.MessageDigest

/**
 * 圆角转换
 */
class RadiusTransform @JvmOverloads constructor(
    @param:DimenRes private val mRadius: Int,
    private val mCornerType: CornerType = CornerType.ALL
) :
    BaseBitmapTransformation() {
    /**
     * Each value names the corners that get the resolved radius; every corner not named stays
     * square.
     */
    enum class CornerType {
        ALL,
        TOP,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    /**
     * Instances are equal when they hold the same radius and corner type.
     */
    override fun equals(other: Any?) = other is RadiusTransform &&
        other.mRadius == mRadius && other.mCornerType == mCornerType

    /**
     * The hash combines both constructor values to match equals.
     */
    override fun hashCode() = 31 * (31 * ID.hashCode() + mRadius) + mCornerType.ordinal

    /**
     * 按给定圆角半径绘制路径
     */
    private fun drawRoundedPath(
        fs: FloatArray, canvas: Canvas, paint: Paint, path: Path,
        width: Int, height: Int
    ) {
        // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so {r,r,0,0,0,0,0,0} rounds only the top-left corner.
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            fs, Path.Direction.CW
        )
        // Filling with the shader paint copies source pixels only inside the rounded outline.
        canvas.drawPath(path, paint)
    }

    /**
     * 绘制特定圆角
     */
    private fun drawCorners(
        context: Context, canvas: Canvas, paint: Paint, path: Path,
        width: Int, height: Int
    ) {
        // mRadius is a dimension resource id, resolved to pixels on each call; for example, 8dp at
        // density 2 gives tl = 16f.
        val tl = context.resources.getDimension(mRadius)
        // ALL has no branch of its own and falls through to else, which rounds all four corners.
        when (mCornerType) {
            CornerType.TOP_LEFT -> drawRoundedPath(
                floatArrayOf(tl, tl, 0f, 0f, 0f, 0f, 0f, 0f),
                canvas, paint, path, width, height
            )

            CornerType.TOP_RIGHT -> drawRoundedPath(
                floatArrayOf(0f, 0f, tl, tl, 0f, 0f, 0f, 0f),
                canvas,
                paint, path, width, height
            )

            CornerType.BOTTOM_RIGHT -> drawRoundedPath(
                floatArrayOf(0f, 0f, 0f, 0f, tl, tl, 0f, 0f),
                canvas, paint, path, width, height
            )

            CornerType.BOTTOM_LEFT -> drawRoundedPath(
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, tl, tl),
                canvas, paint, path, width, height
            )

            // With tl = 16f, TOP gives {16,16,16,16,0,0,0,0}, rounding top-left and top-right
            // only.
            CornerType.TOP -> drawRoundedPath(
                floatArrayOf(tl, tl, tl, tl, 0f, 0f, 0f, 0f),
                canvas,
                paint, path, width, height
            )

            CornerType.BOTTOM -> drawRoundedPath(
                floatArrayOf(0f, 0f, 0f, 0f, tl, tl, tl, tl),
                canvas,
                paint, path, width, height
            )

            CornerType.LEFT -> drawRoundedPath(
                floatArrayOf(tl, tl, 0f, 0f, 0f, 0f, tl, tl),
                canvas, paint, path, width, height
            )

            CornerType.RIGHT -> drawRoundedPath(
                floatArrayOf(0f, 0f, tl, tl, tl, tl, 0f, 0f),
                canvas, paint, path, width, height
            )

            // The two diagonal types round opposite corners, setting either pairs one and three or
            // pairs two and four.
            CornerType.TOP_LEFT_BOTTOM_RIGHT -> drawRoundedPath(
                floatArrayOf(tl, tl, 0f, 0f, tl, tl, 0f, 0f),
                canvas,
                paint, path, width, height
            )

            CornerType.TOP_RIGHT_BOTTOM_LEFT -> drawRoundedPath(
                floatArrayOf(0f, 0f, tl, tl, 0f, 0f, tl, tl),
                canvas,
                paint, path, width, height
            )

            CornerType.TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT -> drawRoundedPath(
                floatArrayOf(tl, tl, tl, tl, tl, tl, 0f, 0f),
                canvas, paint, path, width, height
            )

            CornerType.TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT -> drawRoundedPath(
                floatArrayOf(0f, 0f, tl, tl, tl, tl, tl, tl),
                canvas, paint,
                path, width, height
            )

            else -> drawRoundedPath(
                floatArrayOf(tl, tl, tl, tl, tl, tl, tl, tl),
                canvas, paint, path, width, height
            )
        }
    }

    private fun transformBitmap(context: Context, pool: BitmapPool, bitmap: Bitmap): Bitmap {
        // The output keeps the source's own size, not the requested output size.
        val width = bitmap.width
        val height = bitmap.height
        // The pooled bitmap matches the source size and uses ARGB_8888, so the cut-away corners
        // can hold transparency.
        val target = pool[bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888]
        // Marking the bitmap as having alpha keeps the unpainted corners transparent rather than
        // opaque.
        target.setHasAlpha(true)
        setAlpha(bitmap, target)
        val canvas = Canvas(target)
        val paint = Paint()
        // The shader maps source pixels one-to-one onto a canvas of the same size, so CLAMP only
        // affects edge sampling.
        paint.shader = BitmapShader(
            bitmap, Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        paint.isAntiAlias = true
        // A new Path per call keeps radii from an earlier bitmap from adding to this outline.
        drawCorners(context, canvas, paint, Path(), width, height)
        return target
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The fixed ID, radius and corner type all go into the disk cache key.
        messageDigest.update(ID_BYTES)
        // The radius id and corner name are joined into one string, so both settings change the
        // key.
        messageDigest.update("$mRadius${mCornerType.name}".toByteArray(Key.CHARSET))
    }

    /**
     * outWidth and outHeight are ignored, and the result always has the source's dimensions.
     */
    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = transformBitmap(context, pool, toTransform)

    companion object {
        /**
         * 唯一标识
         */
        const val ID = "me.charity.core.frame.transformation.GlideRadiusTransform"
        // The ID bytes are encoded once and reused by every digest update.
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}
