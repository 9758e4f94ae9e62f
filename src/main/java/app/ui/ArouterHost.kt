package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.activityresult.launcher.StartActivityLauncher

/**
 * Opens ARouter routes from an Activity.
 */
object ArouterHost {

    /** Opens the route with the extras in bundle; finishes the caller afterwards when finish is true. */
    @JvmStatic
    @JvmOverloads
    fun navigate(activity: Activity, path: String, bundle: Bundle? = null, finish: Boolean = false) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity)
        if (finish) activity.finish()
    }

    /** Same as navigate(activity, ...) from the fragment's activity. */
    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, path: String, bundle: Bundle? = null, finish: Boolean = false) =
        navigate(fragment.requireActivity(), path, bundle, finish)

    /** Starts the route's Activity through the launcher and hands back (resultCode, data). */
    @JvmStatic
    @JvmOverloads
    fun navigateForResult(
        activity: Activity,
        path: String,
        launcher: StartActivityLauncher,
        callback: (Int, Intent?) -> Unit,
        bundle: Bundle? = null
    ) {
        val postcard = ARouter.getInstance().build(path).with(bundle)
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        launcher.launch(intent, callback)
    }
}
