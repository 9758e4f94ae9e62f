package util

import com.blankj.utilcode.util.RegexUtils

/** Phone-number checks of the login pages. */
object PhoneUtils {
    /** An 11-digit mainland mobile number starting with 1, without spaces. */
    @JvmStatic
    fun isPhone(mobile: String?): Boolean = RegexUtils.isMobileSimple(mobile)
}
