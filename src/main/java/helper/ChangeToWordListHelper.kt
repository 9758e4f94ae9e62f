package helper

import com.blankj.utilcode.util.ThreadUtils

/**
 * Runs list-building work off the main thread and posts results back to it.
 */
object ChangeToWordListHelper {
    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        ThreadUtils.getIoPool().execute(block)
    }

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        ThreadUtils.runOnUiThread(block)
    }
}
