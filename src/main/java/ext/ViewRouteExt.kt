package ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragment registered at the route, with bundle as its arguments. arouter-api 1.5.2 gives arguments only to
 * support-library fragments, so they are set here.
 */
fun createFragment(path: String, bundle: Bundle? = null): Fragment =
    (ARouter.getInstance().build(path).with(bundle).navigation() as Fragment)
        .apply { if (arguments == null && bundle != null) arguments = bundle }

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
