package ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.activityresult.launcher.StartActivityLauncher
import result.IntentCallback

/**
 * Opens the route with the extras in bundle through launcher and hands its result code and data
 * to callback.
 */
fun Activity.navigateWithLauncher(
    path: String,
    launcher: StartActivityLauncher,
    callback: IntentCallback<Int, Intent?>,
    bundle: Bundle? = null
) {
    val postcard = ARouter.getInstance().build(path).with(bundle)
    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination).putExtras(postcard.extras)
    launcher.launch(intent) { resultCode, data -> callback.invoke(resultCode, data) }
}
