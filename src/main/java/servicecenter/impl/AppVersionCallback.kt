/*
 * Handles a fetched app version result by opening an update popup on the given activity, which
 * back presses and outside touches cannot dismiss.
 */
package servicecenter.impl

import com.lxj.xpopup.XPopup

import android.app.Activity
import callback.ResultCallback
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.blankj.utilcode.util.GsonUtils

class AppVersionCallback(private val activity: Activity) : ResultCallback<AppVersionBean> {
    override fun onSuccess(appVersionBean: AppVersionBean) {
        // When isNewVersion is true, the method returns early and no popup is shown.
        if (appVersionBean.isNewVersion) {
            return
        }
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true).run {
                asCustom(
                    AppUpdateXPopup(activity).apply {
                        // The whole bean is serialized to JSON and passed to the popup as its
                        // update info.
                        setUpdateInfo(GsonUtils.toJson(appVersionBean))
                    }
                ).show()
            }
    }

    override fun onError(e: Throwable) {
    }

}
