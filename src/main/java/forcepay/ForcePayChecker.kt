package forcepay

import com.blankj.utilcode.util.SPUtils

/**
 * Whether launches go to the pay page first. Off unless the flag was stored.
 */
object ForcePayChecker {
    private const val KEY = "force_pay"

    @JvmStatic
    fun isForcePay(): Boolean = SPUtils.getInstance().getBoolean(KEY, false)

    @JvmStatic
    fun setForcePay(forcePay: Boolean) = SPUtils.getInstance().put(KEY, forcePay)
}
