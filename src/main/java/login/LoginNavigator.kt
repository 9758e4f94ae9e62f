package login

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import servicecenter.getServiceCenter

/**
 * Opens the login page (the service center's login route) and reports whether the user came back
 * logged in (RESULT_OK). Without a login route the callback gets false at once.
 */
object LoginNavigator {

    @JvmStatic
    fun openLogin(activity: Activity, callback: (Boolean) -> Unit) {
        open(activity, false, callback)
    }

    /** The same, but the user may leave the login page with back. */
    @JvmStatic
    fun openLoginWithCancel(activity: Activity, callback: (Boolean) -> Unit) {
        open(activity, true, callback)
    }

    private fun open(activity: Activity, canBack: Boolean, callback: (Boolean) -> Unit) {
        val path = getServiceCenter()?.getLoginPath()
        if (path.isNullOrEmpty()) {
            callback.invoke(false)
            return
        }
        val postcard = ARouter.getInstance().build(path).with(bundleOf("type" to 2, "canBack" to canBack))
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        if (activity is ComponentActivity) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "login_${System.nanoTime()}",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher.unregister()
                callback.invoke(result.resultCode == Activity.RESULT_OK)
            }
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
