/*
 * Shows or hides the given view only when the running app's name equals the hard-coded label;
 * otherwise both calls leave the view untouched. Keep and JvmStatic keep them reachable as static
 * methods.
 */
package entry

import androidx.annotation.Keep
import android.view.View
import app.ui.common.applyVisibility
import com.blankj.utilcode.util.AppUtils

object DocumentScanEntry {

    /* ---------------------- 展示 ---------------------- */
    @Keep
    @JvmStatic
    fun openDocumentScan(view: View) {
        if (AppUtils.getAppName() == "示例应用")
            view.applyVisibility(true)
    }
    @Keep
    @JvmStatic fun hideDocumentScan(view: View) {
        if (AppUtils.getAppName() == "示例应用") view.applyVisibility(false, true)
    }
}
