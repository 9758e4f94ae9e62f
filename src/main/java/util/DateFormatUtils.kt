package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats a time for request fields: in the zone [offsetHours] hours east of UTC, with style 1
 * (date and time, "yyyy-MM-dd HH:mm:ss") or any other style (date only, "yyyy-MM-dd").
 */
object DateFormatUtils {
    @JvmStatic
    fun format(millis: Long, offsetHours: Long, style: Int): String {
        val pattern = if (style == 1) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offsetHours))
        return format.format(Date(millis))
    }

    /** The time in the device's zone with the given pattern, e.g. "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
