package utils

import storage.ScannerStore

/**
 * The smart-HD ("gaoqing") quota the edit screen reads: whether the user counts as new for it, and
 * how many smart-HD uses are left (the server reports the remainder with each result).
 */
object DevicesUtil {
    /** 1 while the user is new to smart HD (the coupon pop-up comes after a stay), else 0. */
    @JvmStatic
    fun getGqIsNew(): Int = ScannerStore.gqIsNew

    /** Smart-HD uses left; at 0 or below a tap on smart HD offers the coupon instead. */
    @JvmStatic
    fun getCurrentMillDay2(): Long = ScannerStore.gqHaveNum.toLong()

    /** The remainder the server reported, kept for [getCurrentMillDay2]. */
    @JvmStatic
    var sharePicNum: Int
        get() = ScannerStore.gqHaveNum
        set(value) {
            ScannerStore.gqHaveNum = value
        }
}
