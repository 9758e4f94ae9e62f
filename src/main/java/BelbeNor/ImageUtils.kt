/*
 * Bitmap helpers for saving as top-quality JPEG, mirroring an image file in place, building
 * rectangle corners for SmartCropper, rendering a view and uniform scaling. flipAndSaveImage
 * decodes a path and writes back to that same path through saveBitmap, whose empty-string result
 * marks an IOException.
 */
package BelbeNor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.view.View
import com.blankj.utilcode.util.LogUtils
import me.pqpo.smartcropperlib.SmartCropper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图像处理工具类
 */
object ImageUtils {

    /**
     * 保存Bitmap到文件
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String?): String {
        try {
            // A null path throws NullPointerException here, which the IOException handler below
            // does not catch.
            val f = File(path!!)
            if (!f.exists()) {
                f.createNewFile()
            }
            val out = FileOutputStream(f)
            try {
                // JPEG is written whatever the file's extension; quality 100 is the highest
                // setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            } finally {
                out.close()
            }
            return f.absolutePath
        } catch (e: IOException) {
            LogUtils.e("当前不是有吗", e.toString())
            return ""
        }
    }

    /**
     * 翻转并保存图片
     */
    @JvmStatic
    fun flipAndSaveImage(path: String?): String {
        val bitmap = BitmapFactory.decodeFile(path)
        val matrix = Matrix()
        // With the horizontal pre-scale applied first, a point (x, y) becomes (-x, y) and then (x,
        // -y) after the 180° turn, so the net effect is a vertical flip.
        matrix.setRotate(180F)
        matrix.preScale(-1f, 1f)

        val flippedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height,
            matrix, false
        )

        // Writes to the path it read from, replacing the source image with its mirrored copy.
        return saveBitmap(flippedBitmap, path)
    }

    /**
     * 构建裁剪坐标点
     */
    @JvmStatic
    fun buildCropPoints(x: Int, y: Int, width: Int, height: Int): Array<Point?> {
        // Corners run top-left, top-right, bottom-right, bottom-left; e.g. (10, 20, 100, 50) gives
        // (10,20), (110,20), (110,70), (10,70).
        val x2 = x + width
        val y2 = y + height
        return arrayOf(
            Point(x, y),
            Point(x2, y),
            Point(x2, y2),
            Point(x, y2)
        )
    }

    /**
     * 使用SmartCropper裁剪Bitmap
     */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap, cropPoints: Array<Point>): Bitmap {
        return SmartCropper.crop(bitmap, cropPoints)
    }

    /**
     * 捕获View为Bitmap
     */
    @JvmStatic
    fun captureView(v: View): Bitmap {
        val b = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // The view must already be measured, since a zero width or height makes createBitmap
        // throw; laying out at the origin makes draw fill the bitmap from (0,0).
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        v.draw(c)
        return b
    }

    /**
     * 缩放Bitmap
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Filtering smooths the resampled pixels; scale 0.5 turns a 200×100 bitmap into 100×50.
        return Bitmap.createBitmap(bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, true)
    }
}
