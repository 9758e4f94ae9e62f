package display

import com.blankj.utilcode.util.ScreenUtils

/**
 * Sizes shared by the bottom popups.
 */
object PopupSizes {
    /** A bottom popup spans the whole screen width. */
    @JvmStatic
    fun popupMaxWidth(): Int = ScreenUtils.getAppScreenWidth()
}
