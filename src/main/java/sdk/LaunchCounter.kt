package sdk

import com.blankj.utilcode.util.SPUtils

/**
 * Counts the launches that went to the forced pay page; kept across runs.
 */
object LaunchCounter {
    private const val KEY = "code_launch_times"

    @JvmStatic
    var codeLaunchTimes: Int
        get() = SPUtils.getInstance().getInt(KEY, 0)
        set(value) = SPUtils.getInstance().put(KEY, value)
}
