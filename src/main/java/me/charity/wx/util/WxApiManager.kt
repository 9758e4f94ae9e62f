/*
 * Keeps one process-wide IWXAPI instance, built from the application and app id that initialize
 * stores, and registers it with that id.
 */
package me.charity.wx.util

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiManager {
    private var appContext: Application? = null
    private var wxAppId: String = ""
    /**
     * Built on first access and then cached, so initialize must set the context and id before
     * anything calls api().
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(appContext, wxAppId)
    }

    fun api(): IWXAPI = wxApi

    fun initialize(application: Application, appId: String) {
        this.appContext = application
        this.wxAppId = appId
        wxApi.registerApp(appId)
    }
}
