package sdk

import android.app.Application
import android.content.Context
import servicecenter.initModules

/**
 * Start-up steps of the outside SDKs, driven by the service center. Each step runs once; the ad
 * and analytics SDKs are stand-ins, so their steps only record that start-up happened.
 */
object SdkInitializer {
    @JvmStatic
    var isBaseInited = false
        private set

    @JvmStatic
    var isAdsInited = false
        private set

    @JvmStatic
    var isPrivacyInited = false
        private set

    @JvmStatic
    var isSdkInited = false
        private set

    @JvmStatic
    fun initBase() {
        isBaseInited = true
    }

    @JvmStatic
    fun initAds(context: Context) {
        isAdsInited = true
    }

    @JvmStatic
    fun initPrivacy(context: Context) {
        isPrivacyInited = true
    }

    /**
     * Runs once, after the user accepted the agreement: starts the sub-modules.
     */
    @JvmStatic
    fun initSdk(application: Application) {
        if (isSdkInited) return
        isSdkInited = true
        application.initModules()
    }
}
