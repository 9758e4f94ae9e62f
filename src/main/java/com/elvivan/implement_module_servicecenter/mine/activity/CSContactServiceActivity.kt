/*
 * Shows the web feedback page for contacting customer service and hands successful submissions to
 * the in-app customer-service chat. The title comes from the routed "title" extra, injected into
 * mTitle, with a built-in fallback. loadFeedbackPage builds the URL from stored request values,
 * enables JavaScript and DOM storage, exposes JsFunction so the page can read header values, and
 * registers two bridge handlers before loading. A submitted form arrives as JSON in
 * submitFeedbackSuccess, which parses it and opens the chat with the mobile number and refund
 * reason it carries.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import app.realm.ToastHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import ZenveRex.SwitchConfigManager
import org.json.JSONObject
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.net.response.RequestHeaderStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_servicecenter.bean.CSContactServiceIMBean
import com.elvivan.implement_module_servicecenter.databinding.CsActivityContactServiceBinding
import com.qiyukf.unicorn.api.Unicorn
import com.blankj.utilcode.util.GsonUtils
import servicecenter.getServiceCenter
import servicechat.openContactServiceIM
import dagger.hilt.android.AndroidEntryPoint
import userinfo.UserInfoManager

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/HelpAndServiceActivity")
class CSContactServiceActivity : Hilt_CSContactServiceActivity<CsActivityContactServiceBinding>() {

    /**
     * Filled from the route's "title" extra by ARouter's generated injector; stays null when the
     * caller passes none.
     */
    @Autowired(name = "title")
    @JvmField
    var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(mTitle ?: "联系客服")
        // Mark the window secure unless either recording switch is on
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The chat SDK is initialised before the page loads, so it is ready when a submission
        // opens the chat.
        Unicorn.initSdk()
        loadFeedbackPage()
    }

    fun loadFeedbackPage() {
        // Same parameters as the FAQ URL in CSCommonProblemActivity, but routed to #/feedback and
        // with csVer=101 appended.
        val feedbackUrl =
            getServiceCenter()?.getConfig()
                ?.getWebBaseUrl() + "#/feedback?tenantCode=" + RequestHeaderStore.getTenantCode() + "&productId=" + RequestHeaderStore.getProductId() + "&token=" + RequestHeaderStore.getUserTokenOrCached() + "&mobile=" + UserInfoManager.mobile + "&applicationId=" + RequestHeaderStore.getApplicationId() + "&os=android&country=" + RequestHeaderStore.getCountry() + "&channel=" + RequestHeaderStore.getRegisterChannelOrDefault() + "&csVer=101"
        LogUtils.d(feedbackUrl)
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress < 100) {
                    mBinding.skipSplash.visibility = View.VISIBLE
                    mBinding.skipSplash.progress = newProgress
                } else {
                    mBinding.skipSplash.progress = 100
                    mBinding.skipSplash.visibility = View.GONE
                }
            }
        })
        mBinding.webView.settings.domStorageEnabled = true
        // Needed because the page calls the jsFunction object added on the next line.
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.addJavascriptInterface(JsFunction(), "jsFunction")
        // Both handlers are registered before loadUrl, so they exist before the page's scripts can
        // call them.
        mBinding.webView.registerHandler(
            "submitFeedbackSuc", this::submitFeedbackSuccess
        )
        mBinding.webView.registerHandler("handleGoBack", ::handleGoBack)
        mBinding.webView.loadUrl(feedbackUrl)
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun submitFeedbackSuccess(data: String?, function: CallBackFunction?) {
        LogUtils.d("submitFeedbackSuc:$data")
        // With a null or empty payload the user gets an error toast and no chat is opened.
        if (data.isNullOrEmpty()) {
            ToastHelper.showToast("数据异常，请稍后再试")
            return
        }
        // Only userMobile and refundReason are read from the parsed bean.
        val jsonBean = GsonUtils.fromJson<CSContactServiceIMBean>(
            data,
            CSContactServiceIMBean::class.java
        )
        openContactServiceIM(
            jsonBean.userMobile,
            true,
            jsonBean.refundReason
        )
    }

    private fun handleGoBack(data: String?, function: CallBackFunction?) {
        // Unlike the device back key, a page-triggered back closes the screen at once without
        // unwinding WebView history.
        finish()
    }

    // Exposed to the page as "jsFunction"
    class JsFunction {

        /**
         * Reached from page script as jsFunction.getHeaderInfo(); the annotation is what exposes
         * it to JavaScript, and the WebView calls it off the main thread. The page receives one
         * JSON string it must parse itself.
         */
        @JavascriptInterface
        fun getHeaderInfo(): String {
            val headerInfo = JSONObject()
            headerInfo.put(
                "token",
                RequestHeaderStore.getUserTokenOrCached()
            )
            headerInfo.put(
                "channel",
                RequestHeaderStore.getRegisterChannelOrDefault()
            )
            headerInfo.put("os", "android")
            headerInfo.put(
                "versionCode",
                AppUtils.getAppVersionCode().toString()
            )
            headerInfo.put("viersion", AppUtils.getAppVersionName())
            // Joined with an underscore, e.g. BRAND "Google" and MODEL "Pixel 7" give
            // "Google_Pixel 7".
            headerInfo.put(
                "brandModel",
                "" + Build.BRAND + "_" + Build.MODEL
            )
            headerInfo.put(
                "package",
                AppUtils.getAppPackageName()
            )
            headerInfo.put("tenantCode", RequestHeaderStore.getTenantCode())
            headerInfo.put("productId", RequestHeaderStore.getProductId())
            headerInfo.put(
                "applicationId",
                RequestHeaderStore.getApplicationId()
            )
            headerInfo.put("country", RequestHeaderStore.getCountry())
            return headerInfo.toString()
        }
    }

}
