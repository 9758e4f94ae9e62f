package utils

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/** Hands scanner camera results back to the screens that asked for them. */
object ScanUtils {
    /**
     * Gives a retaken card photo back to the card result screen below the camera (its onNewIntent
     * reads "images", "editPosi" and "editCardType"): side [editPosi] of card type [cardType].
     */
    fun saveScanResult(activity: Activity, path: String, cardType: Int, editPosi: Int) {
        ARouter.getInstance().build("/scanner/fragment/PatchWorkActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withString("images", path)
            .withInt("editPosi", editPosi)
            .withInt("editCardType", cardType)
            .navigation(activity)
    }
}
