/*
 * Implements the IServiceCenter service under an ARouter path and keeps the RouteConfig that most
 * of its getters read. setConfig must run before init2 or any getter: getConfig and init2 throw a
 * NullPointerException with a message, and the other getters fail through !!. init2 sets up
 * payment, copies config values into RequestHeaderStore and the RxHttpInit base URL, and may mark
 * the agreement accepted through fetchSpecialConfig. It then starts the SDKs only if the agreement
 * is accepted.
 */
package servicecenter.impl

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.module.basepage.bean.SpecialConfigBean

import config.RouteConfig

import forcepay.ForcePayChecker

import com.elvivan.module.common.util.AppPrefs

import app.net.response.RequestHeaderStore
import me.charity.core.net.RxHttpInit

import pay.PayCallback

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

import sdk.LaunchCounter
import sdk.SdkInitializer

import servicecenter.getAigcWriteService
import servicecenter.initSubModule

@Route(path = "/servicecenter/SeviceCenterImpl")
class ServiceCenterImpl : IServiceCenter {
    @JvmField
    var config: RouteConfig? = null

    override fun init(context: Context?) {

    }

    override fun setConfig(config: RouteConfig) {
        this.config = config
    }

    override fun initialize() {
        SdkInitializer.initBase()
    }

    override fun initAds(context: Context) {
        SdkInitializer.initAds(context)
    }

    /**
     * Like the other !! getters, this throws a NullPointerException when setConfig has not run.
     */
    override fun getAppKey(): String {
        return config!!.appKey
    }

    override fun getChannel(): String {
        return config!!.channel
    }

    override fun getUserId(): String {
        return userinfo.UserInfoManager.userId.toString()
    }

    override fun initPrivacy(context: Context) {
        SdkInitializer.initPrivacy(context)
    }

    override fun init2(application: Application, channel: String) {
        PayCallback.initPay(application, false)
        if (ForcePayChecker.isForcePay()) {
            // The logged count is the value before the increment on the next line.
            LogUtils.dTag("gotoForcePay", "codeLaunchTimes:" + LaunchCounter.codeLaunchTimes)
            LaunchCounter.codeLaunchTimes = LaunchCounter.codeLaunchTimes + 1
        }
        // Only an empty or "default" stored channel is replaced, so an earlier non-default channel
        // survives repeated init2 calls.
        if (RequestHeaderStore.getPackageChannel().isEmpty() || RequestHeaderStore.getPackageChannel() == "default") {
            RequestHeaderStore.setPackageChannel(channel)
        }

        application.initSubModule()

        val routeConfig = config
        // This check comes after initSubModule, so submodules are already initialized when a
        // missing config makes init2 throw.
        routeConfig ?: throw NullPointerException("请先初始化config")
        RequestHeaderStore.setCountry(routeConfig.appCode)
        RequestHeaderStore.setLoginActivityRoutePath(routeConfig.loginRouterPath)
        RequestHeaderStore.setMainActivityRoutePath(routeConfig.mainRouterPath)
        RequestHeaderStore.setAppKey(routeConfig.appKey)
        RequestHeaderStore.setTenantCode(routeConfig.channel)
        RequestHeaderStore.setProductId(routeConfig.deviceKey)
        RequestHeaderStore.setAppName(routeConfig.appName)
        RxHttpInit.baseUrl = routeConfig.gatewayUrl
        // This runs before the agreement check below, so a response with the popup switched off
        // starts the SDKs in this same call.
        fetchSpecialConfig()
        if (AppPrefs.isAcceptAgreement) {
            SdkInitializer.initSdk(application)
            SdkInitializer.initPrivacy(application)
            getAigcWriteService()
        }
    }

    override fun initSdk(application: Application) {
        SdkInitializer.initSdk(application)
    }

    override fun getConfig(): RouteConfig {
        return config ?: throw NullPointerException("请先初始化config")
    }

    override fun appName(): String {
        return config!!.appName
    }

    override fun getLoginPath(): String {
        return config!!.loginRouterPath
    }

    override fun getVipPath(): String {
        return config!!.vipRouterPath
    }

    override fun getHotSplashRouterPath(): String {
        return config!!.hotSplashRouterPath
    }

    // Marks the agreement as accepted when the server's special config turns the privacy popup off
    fun fetchSpecialConfig() {
        // Once the agreement is accepted, this condition is false, so later calls send no request.
        if (RequestHeaderStore.getPackageChannel() == "kuaishou_new" && !config!!.isShanyanEnabled && !AppPrefs.isAcceptAgreement) {
            try {
                // blockingSingle blocks the calling thread (init2's thread) until the response
                // arrives or one of the 1000 ms timeouts fails the request.
                val response = RxHttp.get("/open/common/config/list")
                    .add("moduleName", "specialcommercial")
                    .connectTimeout(1000)
                    .readTimeout(1000)
                    .writeTimeout(1000)
                    .toObservableResponse<SpecialConfigBean>()
                    .blockingSingle()
                if (response.switch_privacy_popup == 0) {
                    AppPrefs.isAcceptAgreement = true
                }
            } catch (e: Exception) {
                // Any failure, including a timeout, leaves the agreement flag unchanged.
                e.printStackTrace()
            }
        }
    }

    override fun getVersionName(): String {
        return config!!.versionName
    }
}
