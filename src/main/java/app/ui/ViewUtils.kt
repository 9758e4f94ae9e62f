package app.ui

import android.view.View
import android.view.ViewGroup
import app.ui.common.applyVisibility

/**
 * Java-style face of the view helpers in app.ui.common.
 */
object ViewUtils {

    // Shown when visible is true, otherwise GONE.
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.applyVisibility(visible)

    // GONE when gone is true, otherwise shown.
    @JvmStatic
    fun setGone(view: View, gone: Boolean) = view.applyVisibility(!gone)

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    // Greyed out (disabled) when disabled is true, otherwise pressable.
    @JvmStatic
    fun setEnabled(view: View, disabled: Boolean) {
        view.isEnabled = !disabled
    }

    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Whether the touch [ev] (screen coordinates) falls on [view]; false without a view. */
    @JvmStatic
    fun isTouchInside(view: View?, ev: android.view.MotionEvent): Boolean {
        if (view == null) return false
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return ev.rawX >= at[0] && ev.rawX < at[0] + view.width && ev.rawY >= at[1] && ev.rawY < at[1] + view.height
    }
}
