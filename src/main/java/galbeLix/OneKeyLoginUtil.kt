/*
 * Tracks whether one-key login can be used. fetchPhoneInfo asks the login SDK for phone info, and
 * its callback sets oneKeyAvailable from the result code. resetOneKeyLogin clears the SDK's cached
 * data, drops the flag, then fetches again.
 */
package galbeLix

import androidx.annotation.Keep
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

object OneKeyLoginUtil {
    @Keep
    @JvmStatic
    fun preload() {

    }

    @JvmStatic
    var oneKeyAvailable = false

    @Keep
    @JvmStatic
    fun fetchPhoneInfo(context: Context) {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result -> onPhoneInfo(code, result) }
    }

    @Keep
    @JvmStatic
    fun resetOneKeyLogin(context: Context) {
        OneKeyLoginManager.getInstance().clearScripCache(context)
        // Clearing the flag before refetching means it reads false until the new callback reports
        // success, so a stale true from the cleared cache is not seen.
        oneKeyAvailable = false
        fetchPhoneInfo(context)
    }

    private fun onPhoneInfo(code: Int, result: String?) {
        LogUtils.d("CSOneKeyLoginUtil", code, result)
        // 1022 means the number pre-fetch succeeded
        oneKeyAvailable = code == 1022
    }

    interface PhoneInfoCallback {
        fun onPhoneInfo(code: Int, result: String?)
        fun onPhoneInfoFailed(code: Int, result: String?) {}
    }
}
