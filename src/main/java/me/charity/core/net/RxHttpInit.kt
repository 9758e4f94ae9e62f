/*
 * Configures the global RxHttp client at app start and attaches common headers to outgoing
 * requests. init must run before requests are sent; its onParamAssembly hook calls
 * addCommonHeaders, which reads NetPreferences when each request is assembled, so a changed token
 * or device ID applies to later requests without re-initialising.
 */
package me.charity.core.net

import android.app.Application
import android.os.Build
import rxhttp.wrapper.annotation.DefaultDomain
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import rxhttp.wrapper.cookie.CookieStore
import converter.gson.GsonConverter
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param
import okhttp3.OkHttpClient
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

object RxHttpInit {

    /**
     * Annotated as the default domain for requests that name no other; assign it before sending
     * requests.
     */
    @DefaultDomain
    @JvmField
    var baseUrl = ""

    private fun addCommonHeaders(param: Param<*>) = param
        .apply {
            with(method) {
                if (!isGet()) {
                    isPost()
                }
            }

            addHeader("token", NetPreferences.userToken)
            addHeader("User-Agent", NetPreferences.userAgent)
            addHeader("channel", NetPreferences.packageChannel)
            addHeader("platform", "Android")
            addHeader("versionCode", AppUtils.getAppVersionCode().toString())
            addHeader("brand_model", "${Build.BRAND}_${Build.MODEL}")
            addHeader("bundleid", AppUtils.getAppPackageName())
            addHeader("os", "android")
            addHeader("imei", NetPreferences.mobileIMEI)
            addHeader("oaid", NetPreferences.mobileOAID)
            addHeader("mac", NetPreferences.macAddress)
            addHeader("androidId", NetPreferences.androidID)
            addHeader("deviceno", NetPreferences.deviceNO)
        }


    /**
     * Builds an OkHttp client with 15-second connect, read and write timeouts, cookies persisted
     * under OkhttpCookie in the external cache directory, and proxies bypassed.
     */
    fun init(context: Application) {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .cookieJar(
                CookieStore(
                    File(
                        context.externalCacheDir,
                        "OkhttpCookie"
                    )
                )
            ).proxy(Proxy.NO_PROXY)

        RxHttpPlugins
            .init(okHttpClient.build())
            .setDebug(BuildConfig.BUILD_TYPE != "release", true)
            .setConverter(GsonConverter.create(GsonUtils.getGson()))
            .setOnParamAssembly { addCommonHeaders(it) }
    }


}
