package manager

import com.elvivan.module.common.util.AppPrefs

/** First-visit hints of the preview page (kept in the app's settings). */
object ConfigManager {
    fun isShowChangeFaceCourse(): Boolean = AppPrefs.isShowChangeCourse

    fun isShowImmersivePreviewGuide(): Boolean = AppPrefs.isImmersivePreviewLottieShow

    fun setShowImmersivePreviewGuide(show: Boolean) {
        AppPrefs.isImmersivePreviewLottieShow = show
    }
}
