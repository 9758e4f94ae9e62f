package imaging

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import com.intsig.scanner.ScannerSDK

/**
 * Finds the four page corners of an image file with the scanner SDK (top left, top right,
 * bottom right, bottom left). Without a usable border the whole image is taken.
 */
class CropDetector private constructor() {

    fun detectPoints(context: Context, path: String, scannerSDK: ScannerSDK?, threadContext: Int): Array<Point> {
        var border: IntArray? = null
        if (scannerSDK != null) {
            val image = scannerSDK.decodeImageS(path)
            if (image > 0) {
                border = scannerSDK.detectBorder(threadContext, image)
                scannerSDK.releaseImage(image)
            }
        }
        if (border == null || border.size < 8) {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            val w = maxOf(options.outWidth, 0)
            val h = maxOf(options.outHeight, 0)
            border = intArrayOf(0, 0, w, 0, w, h, 0, h)
        }
        val corners: IntArray = border
        return Array(4) { Point(corners[it * 2], corners[it * 2 + 1]) }
    }

    companion object {
        private val INSTANCE by lazy { CropDetector() }

        @JvmStatic
        fun getInstance(): CropDetector = INSTANCE
    }
}
