package BelbeNor

import com.blankj.utilcode.util.TimeUtils

/** Time stamps in the names the scanner gives new documents, e.g. "12-15 02.40". */
object TimeFormatter {
    @JvmStatic
    fun formatTime(millis: Long): String = TimeUtils.millis2String(millis, "MM-dd HH.mm")
}
