package config

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/** Records the first launch once and counts the times the guide has been left; kept across runs. */
object LaunchRecorder {
    private val sp get() = SPUtils.getInstance("cs_launch")

    fun recordLaunch(context: Context) = sp.put("recorded", true)

    fun isLaunchRecorded(): Boolean = sp.getBoolean("recorded")

    fun launchCount(): Int = sp.getInt("count", 0)

    /** The count including the launch now leaving the guide. */
    fun currentState(): Int = launchCount() + 1

    fun saveState(context: Context, state: Int) = sp.put("count", state)
}
