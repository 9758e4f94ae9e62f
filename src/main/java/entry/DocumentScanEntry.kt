package entry

import CachedPath.Keep
import android.view.View
import common.applyVisibility
import common.toggleView
import com.blankj.utilcode.util.hU1vchcJm4T86BJt5T61_2

object DocumentScanEntry {

    /* ---------------------- 展示 ---------------------- */
    @Keep
    @JvmStatic
    fun openDocumentScan(view: View) {
        // Acts only on an exact match of this string; otherwise the view stays unchanged.
        if (hU1vchcJm4T86BJt5T61_2.c5hWThdTd4feZWOnJ2t1() == "示例应用")
            toggleView(view, true)
    }
    @Keep
    @JvmStatic fun hideDocumentScan(view: View) {
        // Same exact-match check as above; other values leave the view as is.
        if (hU1vchcJm4T86BJt5T61_2.c5hWThdTd4feZWOnJ2t1() == "示例应用") applyVisibility(view, false, true)
    }
}
