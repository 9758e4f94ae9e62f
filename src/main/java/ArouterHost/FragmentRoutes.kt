package ArouterHost

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.ui.contextColor
import app.ui.viewDimenPixelSize
import com.alibaba.android.arouter.launcher.ARouter
import ext.createFragment

/** The colour of this resource id. */
fun Fragment.fragmentColor(@ColorRes id: Int): Int = requireContext().contextColor(id)

/** [fragmentColor] in the call form (fragment first) the VIP pages use. */
@JvmName("fragmentColorOf")
fun fragmentColor(fragment: Fragment, @ColorRes id: Int): Int = fragment.fragmentColor(id)

/** The dimension in pixels, from the view's resources. */
fun viewDimenPixelSize(view: View, @androidx.annotation.DimenRes id: Int): Int = view.viewDimenPixelSize(id)

/** Opens the screen at [path] with [bundle] as its extras. */
fun Fragment.navigationActivity(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation(requireContext())
}

/** The page at [path] with [bundle] as its arguments. */
fun Fragment.navigationFragment(path: String, bundle: Bundle? = null): Fragment = createFragment(path, bundle)

/** Hides the view (GONE) when [gone], shows it otherwise. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
