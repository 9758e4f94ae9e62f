package router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /** The ARouter provider (IProvider) registered at path, or null when none is. */
    @JvmStatic
    fun findProvider(path: String): Any? = ARouter.getInstance().build(path).navigation()
}

/** Opens the route with the extras in bundle; finishes this Activity afterwards when isFinish is true. */
fun Activity.navigateTo(path: String, bundle: Bundle? = null, isFinish: Boolean = false) {
    ARouter.getInstance().build(path).with(bundle).navigation(this)
    if (isFinish) finish()
}

fun Fragment.navigateTo(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation(requireActivity())
}

/** Opens the route from any Context; from a non-Activity context ARouter starts it as a new task. */
fun Context.navigateTo(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation(this)
}
