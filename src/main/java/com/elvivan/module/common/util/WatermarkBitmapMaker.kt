/*
 * Loads both images from their paths and scales the watermark to 1/2.6 of the source width,
 * keeping its aspect ratio. It draws the watermark fully opaque, 10 px in from the bottom-right
 * corner, and returns the resulting bitmap.
 */
package com.elvivan.module.common.util

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

object WatermarkBitmapMaker {

    fun watermarkImage(
        srcImageDesPath: String,
        watermarkDesPath: String
    ): Bitmap {
        val srcBitmap =
            ImageUtils.getBitmap(srcImageDesPath)
        val watermarkBitmap =
            ImageUtils.getBitmap(watermarkDesPath)

        // For example, a source 1300 wide with a 400x200 watermark gives width 500, ratio 1.25 and
        // height 250.
        val watermarkWidth = srcBitmap.width / 2.6f
        val ratio = (watermarkWidth / watermarkBitmap.width).toFloat()
        val watermarkHeight = (watermarkBitmap.height * ratio).toInt()
        val scaledWatermark = ImageUtils.scale(
            watermarkBitmap,
            watermarkWidth.toInt(),
            watermarkHeight
        )

        // 将水印绘制到原图上
        val x = srcBitmap.width - scaledWatermark.width - 10
        // This offset places the scaled watermark's right and bottom edges 10 px inside the source
        // edges.
        val y = srcBitmap.height - scaledWatermark.height - 10
        val bitmap = ImageUtils.addImageWatermark(
            srcBitmap,
            scaledWatermark,
            x,
            y,
            255
        ) // 255表示完全不透明
        // The scaled copy is no longer needed once it is drawn, so it is recycled before
        // returning.
        scaledWatermark.recycle()
        return bitmap
    }
}
