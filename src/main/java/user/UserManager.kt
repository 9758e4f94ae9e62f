package user

import android.app.Activity
import app.realm.CenterServicesUtils
import callback.ApiCallback
import callback.SuccessCallback
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import servicecenter.getUserOperateService

/**
 * The settings page's account actions, over the user service: the app-update check (the caller's
 * loading view is shown before the request and hidden when it ends) and logout.
 */
object UserManager {

    @JvmStatic
    fun checkAppVersion(activity: Activity, callback: ApiCallback<AppVersionBean>) {
        val service = getUserOperateService()
        if (service == null) {
            callback.onError(IllegalStateException("user service missing"))
            return
        }
        service.checkAppVersion(activity, object : SuccessCallback<AppVersionBean> {
            override fun showLoading() = callback.showLoading()

            override fun onSuccess(data: AppVersionBean) {
                callback.hideLoading()
                callback.onSuccess(data)
            }

            override fun onError(e: Throwable) {
                callback.hideLoading()
                callback.onError(e)
            }
        })
    }

    @JvmStatic
    fun logout(activity: Activity) = CenterServicesUtils.logout(activity)

    /** The signed-in user's phone number. */
    @JvmStatic
    fun getPhone(): String? = userinfo.UserInfoManager.mobile

    /** Whether the user holds a ring-back tone subscription. */
    @JvmStatic
    fun setIsSubscribe(subscribed: Boolean) {
        util.CSLocalFlagMMKVUtil.isSubscribeRing = subscribed
    }

    /** Whether the user is a tourist (no account yet). */
    @JvmStatic
    fun isTouristUser(): Boolean = userinfo.UserInfoManager.isTourist

    /** Records a paid membership; called only after the pay service reported the order paid. */
    @JvmStatic
    fun setHasPaid(paid: Boolean) {
        userinfo.UserInfoManager.isMember = paid
    }
}
