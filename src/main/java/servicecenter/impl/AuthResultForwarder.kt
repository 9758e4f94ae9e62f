/*
 * Forwards each auth listener callback to a nullable IntegralView and does nothing when the view
 * is null. Most calls pass straight through, but a few map to differently named view methods.
 */
package servicecenter.impl

import android.app.Activity
import androidx.activity.result.ActivityResult
import RenmeRel.IntegralView
import com.elvivan.export_module_servicecenter.bean.IntegralInfoBean
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener

/**
 * 将认证回调转发给可空的 [IntegralView]
 */
class AuthResultForwarder(private val listener: IntegralView?) : ICommonAuthListener {
    override fun otherError() {
        listener?.otherError()
    }

    override fun unLockFailed(it: Throwable) {
        listener?.unLockFailed(it)
    }

    override fun vipResult(result: ActivityResult) {
        // Only RESULT_OK starts the loading indicator. Any other result code shows the
        // RoutePathInfo extra, which is null when the intent or the extra is absent.
        if (result.resultCode == Activity.RESULT_OK) {
            listener?.showLoading()
        } else {
            val message = result.data?.getStringExtra("RoutePathInfo")
            listener?.showMessage(message)
        }
    }

    override fun authFailed() {
        listener?.authFailed()
    }

    override fun rewardExChangeSuccess() {
        listener?.hideLoading2()
    }

    override fun requestIntegralInfoSuccess(info: IntegralInfoBean) {
        listener?.requestIntegralInfoSuccess(info)
    }

    override fun authSuccess() {
        // A successful auth is reported to the view as onDone.
        listener?.onDone()
    }

    override fun requestIntegralInfoFailed(it: Throwable) {
        listener?.requestIntegralInfoFailed(it)
    }
}
