/*
 * Measures how much space the app's cache directories use and turns the byte count into a short
 * readable string. getTotalCacheSize adds computeDirSize of the internal cache to that of the
 * external cache when external storage is mounted, then passes the total to formatSize.
 */
package me.charity.core.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheSizer {
    /**
     * Walks the tree recursively and adds the length of every plain file. A null argument or a
     * non-directory gives 0, and an exception stops the walk and returns what was summed so far.
     */
    fun computeDirSize(file: File?): Long {
        var size: Long = 0
        try {
            val flist = file!!.listFiles()
            if (flist != null) {
                for (f in flist) {
                    size += if (f.isDirectory) {
                        computeDirSize(f)
                    } else {
                        f.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun formatSize(size: Double): String {
        // Each step divides by 1024 and returns in the first unit whose value is under 1024. For
        // example, 1536.0 becomes 1.5 KB and returns "1.50K", while anything under 1024 bytes
        // returns "0K".
        val kilobyte: Double = size / 1024
        if (kilobyte < 1) {
            return "0K"
        }
        val megabyte: Double = kilobyte / 1024
        if (megabyte < 1) {
            val result1 = BigDecimal(kilobyte)
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "K"
        }
        val gigabyte: Double = megabyte / 1024
        if (gigabyte < 1) {
            val result2 = BigDecimal(megabyte)
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M"
        }
        val teraBytes: Double = gigabyte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigabyte)
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize =
            computeDirSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // a missing external cache dir counts as zero
            cacheSize +=
                computeDirSize(context.externalCacheDir)
        }
        return formatSize(cacheSize.toDouble())
    }
}
