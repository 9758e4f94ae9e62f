package servicecenter.impl

import android.app.Activity
import com.elvivan.export_module_servicecenter.bean.AppVersionBean

/**
 * The app-update popup for a checked version; shows nothing when the app is already current.
 */
class UpdatePopup(private val activity: Activity, private val bean: AppVersionBean) {
    fun show() {
        AppVersionCallback(activity).onSuccess(bean)
    }
}
