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
    fun logout(activity: Activity) {
        getUserOperateService()?.logout(activity)
    }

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

    // The login pages' names for the user store (userinfo.UserInfoManager)
    fun formatPhone(phone: String?): String = userinfo.UserInfoManager.maskPhone(phone)

    fun setLoginState(isLogin: Boolean, tourist: com.elvivan.lib_common_new.bean.TouristInfoBean?) =
        userinfo.UserInfoManager.updateTouristInfo(isLogin, tourist)

    fun setMember(isLogin: Boolean, tourist: com.elvivan.lib_common_new.bean.TouristInfoBean?) = setLoginState(isLogin, tourist)

    fun setUserInfo(bean: com.elvivan.lib_login.bean.UserInfoBean?) = userinfo.UserInfoManager.updateUserInfo(bean)

    fun updateUserInfo(bean: com.elvivan.lib_login.bean.UserInfoBean?) = setUserInfo(bean)

    /** The login type of the user (4: logged in by one-key). */
    fun getUserState(): Int = userinfo.UserInfoManager.userLoginType

    /** A one-key account without a bound phone gets the follow-up hint. */
    fun needFollowUp(): Boolean = userinfo.UserInfoManager.mobile.isNullOrEmpty()
}
