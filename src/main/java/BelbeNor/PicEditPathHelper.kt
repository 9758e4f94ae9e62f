/*
 * Manages the temporary files that hold filtered variants of an image in a PicEditCropBean. Each
 * ensure method assigns a path only when the field is null or empty, built from
 * StoragePaths.getPictureDir(), a fixed prefix, the current time in milliseconds and the source
 * file's extension, then saves the bitmap there, so later calls overwrite the same file.
 * getFilterPath reads back whichever stored path matches the bean's filter type.
 */
package BelbeNor

import android.graphics.Bitmap
import com.elvivan.implement_module_scanner.bean.PicEditCropBean

object PicEditPathHelper {
    @JvmStatic
    fun ensureSourceTwoFilterPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        if (picEditCropBean.sourceTwoFilterPath.isNullOrEmpty()) {
            picEditCropBean.sourceTwoFilterPath =
                StoragePaths.getPictureDir() + "sourceTwoFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileExtension(picEditCropBean.sourcePath)
        }
        // Runs even when the path already existed, so the file always holds the latest bitmap.
        BitmapFileSaver.save(bitmap, picEditCropBean.sourceTwoFilterPath)
    }

    @JvmStatic
    fun ensureGaoqingPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        if (picEditCropBean.gaoqingPath.isNullOrEmpty()) {
            picEditCropBean.gaoqingPath =
                StoragePaths.getPictureDir() + "GaoqingFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileExtension(picEditCropBean.sourcePath)
        }
        BitmapFileSaver.save(bitmap, picEditCropBean.gaoqingPath)
    }

    @JvmStatic
    fun getFilterPath(picEditCropBean: PicEditCropBean, type: Int = 1): String {
        // Filter type 0 selects the unfiltered source pair, 7 the gaoqing pair, any other type the
        // filter pair; type 1 picks the first image, any other value the second.
        return when (picEditCropBean.picEditFilterBean.type) {
            0 -> if (type == 1) picEditCropBean.sourcePath else picEditCropBean.sourceTwo
            7 -> if (type == 1) picEditCropBean.gaoqingPath else picEditCropBean.gaoqingTwoPath
            else -> if (type == 1) picEditCropBean.sourceFilterPath else picEditCropBean.sourceTwoFilterPath
        }
    }

    @JvmStatic
    fun ensureGaoqingTwoPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        if (picEditCropBean.gaoqingTwoPath.isNullOrEmpty()) {
            picEditCropBean.gaoqingTwoPath =
                StoragePaths.getPictureDir() + "GaoqingTwoFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileExtension(picEditCropBean.sourcePath)
        }
        BitmapFileSaver.save(bitmap, picEditCropBean.gaoqingTwoPath)
    }

    @JvmStatic
    fun ensureSourceFilterPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        if (picEditCropBean.sourceFilterPath.isNullOrEmpty()) {
            picEditCropBean.sourceFilterPath =
                StoragePaths.getPictureDir() + "singleFilterTemp-" + System.currentTimeMillis() + StoragePaths.getFileExtension(picEditCropBean.sourcePath)
        }
        BitmapFileSaver.save(bitmap, picEditCropBean.sourceFilterPath)
    }


}
